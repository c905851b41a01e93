/*
 * Tests the team's merchant screens against StubServer's data. Covered are the list behind an
 * ID-number check, search and tag filtering, a merchant's tags, memo, daily trades, dialing and
 * transfer, and unbinding a terminal SN with an SMS code. merchants writes the logged-in user's
 * merchant_lock into the server data before the list is opened, so its request sees that lock;
 * detail uses the list with the lock off. Results are checked on screen and also by reading the
 * server JSON back through shop.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.team.ShopDetailActivity;
import com.alritia.group.view.team.ShopDetailInfoActivity;
import com.alritia.group.view.team.ShopIndexActivity;
import com.alritia.group.view.team.TransMerchantActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 49-51: the merchant list behind the ID check, one merchant's tags, memo, phone, transfer and trades, unbinding its SN. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    /**
     * Finds a merchant by id in the team's shops array; a missing id fails the test with an
     * AssertionError rather than returning null.
     */
    private static JsonObject shop(String id) {
        for (JsonElement e : StubServer.data().getAsJsonObject("team").getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no shop " + id);
    }

    private static View dialog() {
        // Callers read this again after each click, since a click may replace the shown dialog
        // with a new one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The merchant list, unlocked first so no ID is asked for. */
    private static ShopIndexActivity merchants(boolean locked) throws Exception {
        MainActivity main = TeamSteps.home();
        // The lock is written after login but before the menu is opened: "1" turns the ID check
        // on, and "2" turns it off, the same value the unlock step later waits for.
        StubServer.user("13800000001").addProperty("merchant_lock", locked ? "1" : "2");
        TestSupport.openMenu(main, "商户查询");
        return TeamSteps.next(main, ShopIndexActivity.class);
    }

    private static ShopDetailActivity detail(int row) throws Exception {
        ShopIndexActivity list = merchants(false);
        // The list must show three rows before one can be tapped; the detail screen opens from the
        // tapped row's ll_all view.
        RecyclerView shops = TeamSteps.rows(TeamSteps.page(list, 0), R.id.rv_common_list, 3);
        TeamSteps.clickIn(shops, row, R.id.ll_all);
        return TeamSteps.next(list, ShopDetailActivity.class);
    }

    @Test
    public void lockedListAsksForTheIdAndRefusesAWrongOne() throws Exception {
        ShopIndexActivity list = merchants(true);
        // A locked list asks for the ID check as soon as it opens.
        TestSupport.waitFor("ID check", () -> TeamSteps.dialogShows("验证身份证"));
        View check = dialog();
        ((TextView) check.findViewById(R.id.et_centent)).setText("000000");
        // Reset so that the toast read next comes from this tap and not from an earlier one.
        ShadowToast.reset();
        check.findViewById(R.id.rb_right).performClick();
        assertEquals("身份证号后六位输入有误", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the button ignores a second tap within half a second
        ((TextView) check.findViewById(R.id.et_centent)).setText("011234");
        check.findViewById(R.id.rb_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Correct last six digits close the dialog once the main looper has run.
        assertFalse(TeamSteps.dialogShows("验证身份证"));

        View all = TeamSteps.page(list, 0);
        TeamSteps.rows(all, R.id.rv_common_list, 3);
        // tv_number shows how many merchants are listed: 3 for all of them, 1 after searching one
        // merchant number.
        assertEquals("3", TeamSteps.text(all, R.id.tv_number));
        TeamSteps.search(list, R.id.et_search, "M20230002");
        assertEquals("1", TeamSteps.text(all, R.id.tv_number));
        // Searching with empty text restores the full list before the tag filter is tried.
        TeamSteps.search(list, R.id.et_search, "");

        all.findViewById(R.id.rl_order_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View filter = dialog();
        // Picks a sort order and a tag in the filter dialog; confirming applies both together.
        TeamSteps.findPart(filter, "交易额从高到低").performClick();
        TeamSteps.findPart(filter, "新开店").performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        RecyclerView shops = all.findViewById(R.id.rv_common_list);
        // Waits until the first row shows the expected shop, then checks that it is the only
        // match.
        TestSupport.waitFor("filtered by tag", () -> shops.getChildCount() > 0 && TeamSteps.findPart(shops.getChildAt(0), "新开水果店") != null);
        assertEquals(1, shops.getAdapter().getItemCount());

        all.findViewById(R.id.ll_merchant_lock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the lock setting, switches it off and confirms; the server's merchant_lock becomes
        // "2" once the request is handled.
        dialog().findViewById(R.id.ll_off).performClick();
        dialog().findViewById(R.id.rb_confirm).performClick();
        TestSupport.waitFor("unlocked", () -> "2".equals(StubServer.user("13800000001").get("merchant_lock").getAsString()));
    }

    @Test
    public void keyboardSearchKeyFiltersTheWholeListEachTime() throws Exception {
        ShopIndexActivity list = merchants(false);
        View all = TeamSteps.page(list, 0);
        TeamSteps.rows(all, R.id.rv_common_list, 3);
        TextView box = all.findViewById(R.id.et_search);
        box.setText("M20230002");
        // The keyboard action key searches the whole list each time: one match for the number,
        // then all three again for empty text.
        TestSupport.pressKeyboardAction(box);
        assertEquals("1", TeamSteps.text(all, R.id.tv_number));
        box.setText("");
        TestSupport.pressKeyboardAction(box);
        assertEquals("3", TeamSteps.text(all, R.id.tv_number));
    }

    @Test
    public void merchantTagsMemoTradesCallAndTransfer() throws Exception {
        ShopDetailActivity detail = detail(0);
        View root = detail.getWindow().getDecorView();
        TeamSteps.waitText(root, R.id.tv_name, "王鑫");
        assertEquals("35000.00", TeamSteps.text(root, R.id.tv_all_money));

        TestSupport.click(detail, R.id.rb_memo);
        TestSupport.waitFor("edit dialog", () -> TeamSteps.dialogShows("编辑商户"));
        // Adds a tag chip and types a memo in the edit dialog; the server then stores the tags as
        // one comma-joined string after the existing tag.
        TeamSteps.findPart(dialog(), "老客户").performClick();
        ((TextView) dialog().findViewById(R.id.et_memo)).setText("每周回访");
        dialog().findViewById(R.id.tv_confirm).performClick();
        TeamSteps.waitText(root, R.id.rb_memo, "每周回访");
        assertEquals("优质商户,老客户", shop("1").get("tag").getAsString());
        assertEquals("每周回访", shop("1").get("memo").getAsString());

        // The detail's first page lists trade days; tapping the day row opens a dialog with that
        // day's trades and amounts.
        RecyclerView days = TeamSteps.rows(TeamSteps.page(detail, 0), R.id.rv_common_list, 1);
        TeamSteps.clickIn(days, 0, 0);
        TestSupport.waitFor("day's trades", () -> TeamSteps.dialogShows("交易记录"));
        assertTrue(TeamSteps.dialogShows("5000.00"));
        ShadowDialog.getLatestDialog().dismiss();

        TestSupport.click(detail, R.id.iv_lx);
        // For this merchant the contact icon only opens the dialer with its number, so the check
        // is the intent's action and tel: data.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        TestSupport.click(detail, R.id.iv_zh);
        TransMerchantActivity trans = TeamSteps.next(detail, TransMerchantActivity.class);
        // A share code outside the team is refused with a toast; a team member's code finishes the
        // transfer screen and moves the merchant to that member's phone in the server data.
        TestSupport.type(trans, R.id.et_share_code, "100003");
        TestSupport.click(trans, R.id.rb_confirm);
        TestSupport.waitForToast("只能转给自己团队的成员");
        TestSupport.type(trans, R.id.et_share_code, "100002");
        TestSupport.click(trans, R.id.rb_confirm);
        TestSupport.waitFor("transferred", trans::isFinishing);
        assertEquals("13800000002", shop("1").get("phone").getAsString());
    }

    @Test
    public void phoneConfirmedByItsDigitsAndSnUnboundWithTheSmsCode() throws Exception {
        // The second merchant's phone is marked unconfirmed, so the contact icon asks for digits
        // instead of dialing.
        ShopDetailActivity second = detail(1);
        View root = second.getWindow().getDecorView();
        TeamSteps.waitText(root, R.id.tv_name, "李晨");
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_lx_not).getVisibility());
        TestSupport.click(second, R.id.iv_lx);
        ((TextView) dialog().findViewById(R.id.et_phone)).setText("98765431");
        ShadowToast.reset();
        dialog().findViewById(R.id.rb_left).performClick();
        assertEquals("手机号码后四位不正确", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);
        ((TextView) dialog().findViewById(R.id.et_phone)).setText("98765432");
        dialog().findViewById(R.id.rb_left).performClick();
        TestSupport.waitFor("phone confirmed", () -> second.findViewById(R.id.tv_lx_not).getVisibility() == View.GONE);
        // Confirming hides the unconfirmed mark and clears fix_phone in the server data.
        assertFalse(shop("2").get("fix_phone").getAsBoolean());

        TestSupport.click(second, R.id.tv_info);
        ShopDetailInfoActivity info = TeamSteps.next(second, ShopDetailInfoActivity.class);
        assertEquals("SN10002", TeamSteps.text(info.getWindow().getDecorView(), R.id.tv_sn));
        TestSupport.click(info, R.id.rb_confirm);
        View unbind = dialog();
        // sendCode returns the code sent for this user; the wrong code typed is any other six
        // digits, 111111 if the real one happens to be 000000.
        String code = TestSupport.sendCode(unbind.findViewById(R.id.rb_verification_code), "13800000001", "验证码已发送");
        ((TextView) unbind.findViewById(R.id.et_verification_code)).setText("000000".equals(code) ? "111111" : "000000");
        unbind.findViewById(R.id.rb_left).performClick();
        TestSupport.waitFor("wrong code refused", () -> TeamSteps.dialogShows("验证码错误"));

        // The refusal leaves the unbind dialog on screen, so it is dismissed and opened again from
        // the info screen for the right code.
        ShadowDialog.getLatestDialog().dismiss();
        Thread.sleep(600); // the button ignores a second tap within half a second
        TestSupport.click(info, R.id.rb_confirm);
        View again = dialog();
        ((TextView) again.findViewById(R.id.et_verification_code)).setText(code);
        again.findViewById(R.id.rb_left).performClick();
        TestSupport.waitFor("unbound", () -> TeamSteps.dialogShows("SN解绑成功"));
        assertEquals(View.GONE, info.findViewById(R.id.rb_confirm).getVisibility());
        // After unbinding, this SN's shop field is empty in the server data, and the detail screen
        // below shows no bound product.
        for (JsonElement e : StubServer.data().getAsJsonObject("team").getAsJsonArray("sns")) {
            if (e.getAsJsonObject().get("sn").getAsString().equals("SN10002")) assertEquals("", e.getAsJsonObject().get("shop").getAsString());
        }
        TeamSteps.waitText(root, R.id.tv_pos_no, "绑定产品：无");
    }
}
