/*
 * Robolectric tests for lists reached from the Mine tab: messages, delivery addresses, ZH cards,
 * the authorization certificate and the support tags. Each test builds the main screen for a stub
 * user through MineTabTest, clicks a Mine entry and starts the screen it asked for with
 * openFromMine(). For tabbed screens, tab() finds the fragment by its mType argument and waits for
 * its rows. Assertions compare what is shown with the stub server's per-user data, and some tests
 * change that data before reading the next tab.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.util.SPUtils;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.MessageListActivity;
import com.alritia.group.view.activity.FCTagActivity;
import com.alritia.group.view.activity.ZHCardActivity;
import com.alritia.group.view.goods.BuyMachineActivity;
import com.alritia.group.view.mine.AddressMangerActivity;
import com.alritia.group.view.mine.AuthBookActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Jobs 20-24: messages, delivery addresses, ZH cards, the authorization certificate and the support tags, from Mine. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * Each Mine screen loads from the stub server, so it is started before every test.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Clicks a Mine entry and opens the screen it starts. */
    private static <T extends Activity> T openFromMine(MainActivity main, View mine, int entry, Class<T> screen) {
        // The click must start exactly the expected screen, which is then built and taken through
        // setup from the started intent.
        mine.findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The rows of the list the tab of the given type (argument mType) shows, once it has loaded. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> tab(FragmentActivity screen, int position, String type) throws Exception {
        // Replies are handled before switching tabs, so earlier loads cannot land after the new
        // tab reads its data.
        TestSupport.waitForReplies();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is chosen by its mType argument rather than by pager position, so the
        // position and type must agree with how the screen builds its tabs.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("mType"))) {
                RecyclerView list = f.getView().findViewById(R.id.rv_common_list);
                BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
                // The wait needs at least one row, so a tab that is expected to stay empty would
                // end only in a failed wait.
                TestSupport.waitFor("tab " + type, () -> !adapter.getData().isEmpty());
                return adapter.getData();
            }
        }
        // No fragment carried that mType.
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void markingAllMessagesReadClearsTheBadgeOnMine() throws Exception {
        // This stub user has unread messages, so the Mine badge starts visible.
        MainActivity main = MineTabTest.main("13800000002");
        View mine = MineTabTest.openMine(main);
        View badge = mine.findViewById(R.id.tv_mine_message_num);
        TestSupport.waitFor("unread badge", () -> badge.getVisibility() == View.VISIBLE);

        MessageListActivity messages = openFromMine(main, mine, R.id.rl_mine_message, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // Both the adapter count and the laid-out children are awaited, so the text read next
        // includes at least two rows.
        TestSupport.waitFor("messages", () -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        assertTrue(MineTabTest.text(list).contains("您的机具已发货。"));

        TestSupport.click(messages, R.id.tv_message_all_read);
        TestSupport.waitFor("badge cleared", () -> badge.getVisibility() == View.GONE);
        // A default of -1 tells an unset count apart from one that was set to 0.
        assertEquals(0, SPUtils.getInstance().get("key_unread_num", -1));
        // Marking all read must also mark every message read in the stub user's data, not only
        // clear the badge.
        for (JsonElement m : StubServer.user("13800000002").getAsJsonArray("messages")) {
            assertTrue(m.getAsJsonObject().get("read").getAsBoolean());
        }
    }

    @Test
    public void addressesListAndThePickedOneGoesBackToThePurchase() throws Exception {
        MainActivity main = MineTabTest.main("13800000001");
        AddressMangerActivity addresses = openFromMine(main, MineTabTest.openMine(main), R.id.rl_address, AddressMangerActivity.class);
        // The expected count comes from the stub data, so the check follows whatever addresses the
        // user has.
        int count = StubServer.user("13800000001").getAsJsonArray("addresses").size();
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        TestSupport.waitFor("addresses", () -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        assertTrue(MineTabTest.text(list).contains("上海市浦东新区世纪大道100号20层"));

        // A purchase screen for goods 1 is built directly, and its express option starts the
        // address screen for picking.
        BuyMachineActivity buy = Robolectric.buildActivity(BuyMachineActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("style", "1")).setup().get();
        TestSupport.click(buy, R.id.ll_express);
        Intent pick = shadowOf(buy).getNextStartedActivity();
        // The picker is built from the intent the purchase screen started, not from the Mine
        // entry.
        AddressMangerActivity picker = Robolectric.buildActivity(AddressMangerActivity.class, pick).setup().get();
        RecyclerView pickList = picker.findViewById(R.id.rv_address);
        TestSupport.waitFor("addresses to pick", () -> pickList.getChildCount() == count);
        // Picking the last row must finish the picker and return that address, here address_id 2.
        pickList.getChildAt(count - 1).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("2", ((RespBean.AddressListBean) result.getSerializableExtra("addressData")).getAddress_id());

        // The result is handed back to the purchase screen with its original request intent, and
        // the chosen name and address must then show there.
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("王芳", ((TextView) buy.findViewById(R.id.tv_distribution_name)).getText().toString());
        assertEquals("上海市浦东新区世纪大道100号20层", ((TextView) buy.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void theZhCardClaimedOnHomeShowsAsUnused() throws Exception {
        MainActivity main = MineTabTest.main("13800000002");
        // Waiting for replies first lets the Home screen's card claim reach the stub data before
        // coupon_got is checked.
        TestSupport.waitForReplies();
        assertTrue("card claimed on Home", StubServer.user("13800000002").get("coupon_got").getAsBoolean());
        ZHCardActivity cards = openFromMine(main, MineTabTest.openMine(main), R.id.rl_my_zhk, ZHCardActivity.class);

        // Tab 0 of type 1 lists unused cards, and the claimed card is the only one.
        List<CommonListInfoBean> unused = tab(cards, 0, "1");
        assertEquals(1, unused.size());
        assertEquals("展业卡", unused.get(0).getName());
        assertEquals("100", unused.get(0).getMoney());

        // The coupon is marked used in the stub data before the second tab loads, so the used tab
        // must list it.
        StubServer.user("13800000002").getAsJsonArray("coupons").get(0).getAsJsonObject().addProperty("used", true);
        assertEquals("展业卡", MineListsTest.<CommonListInfoBean>tab(cards, 1, "2").get(0).getName());
    }

    @Test
    public void certificateShowsTheBackendsImage() throws Exception {
        MainActivity main = MineTabTest.main("13800000001");
        AuthBookActivity book = openFromMine(main, MineTabTest.openMine(main), R.id.rl_cert_auth, AuthBookActivity.class);
        // The stored URL has a {base} placeholder; after it is replaced by a slash, the image
        // model must end with the result.
        String url = StubServer.data().get("auth_book_url").getAsString();
        TestSupport.waitFor("certificate", () -> {
            try {
                // Until the image is bound, reading the model can throw, and that counts as not
                // ready yet.
                return UserInfoActivityTest.glideModel(book.findViewById(R.id.image_view)).endsWith(url.replace("{base}", "/"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void supportTagsSplitByExpiryAndTheLevelTagShowsTheEnd() throws Exception {
        MainActivity main = MineTabTest.main("13800000001");
        View mine = MineTabTest.openMine(main);
        TextView level = mine.findViewById(R.id.tv_user_level_top);
        // The level tag is clicked only once it has a click listener.
        TestSupport.waitFor("level tag", () -> level.hasOnClickListeners());
        level.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text must include the end date of the support tag.
        assertTrue(MineTabTest.text(dialog.getWindow().getDecorView()).contains("扶持有效期至\n2099-12-31"));
        // Dismissing the dialog keeps it from standing over the next screen.
        dialog.dismiss();

        FCTagActivity tags = openFromMine(main, mine, R.id.ll_my_fcbq, FCTagActivity.class);
        // Tab type 1 holds the running support tags, and tab type 2 holds the expired ones with
        // their end date.
        List<CommonListInfoBean> running = tab(tags, 0, "1");
        assertEquals(1, running.size());
        assertEquals("V3", running.get(0).getLevel());
        List<CommonListInfoBean> expired = tab(tags, 1, "2");
        assertEquals(1, expired.size());
        assertEquals("2023-12-31", expired.get(0).getEnd());
    }
}
