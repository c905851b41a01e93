/*
 * Drives the points screens through Robolectric against the stub server, then checks both what the
 * screens show and what StubServer has stored. pointCentre reaches the points centre from the home
 * screen and waits for the 5000 balance. transfer1500 and pickMember build on it to fill in a
 * transfer or choose a member. Each test then finishes the flow with a pay password and reads
 * balances and orders back from StubServer. The helpers wait for asynchronous replies before
 * asserting, so the steps must run in the order shown.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.team.PointBuyMachineActivity;
import com.alritia.group.view.team.PointListActivity;
import com.alritia.group.view.team.PointSearchActivity;
import com.alritia.group.view.team.PointTransferActivity;
import com.alritia.group.view.team.PointTransferSearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 42 and 43: the points centre from Mine, a transfer to a member, machines bought with points for a member. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private static PointListActivity pointCentre() throws Exception {
        MainActivity main = TeamSteps.home();
        ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).setSelectedItemId(R.id.menu_contacts);
        // Idling the main looper lets the tab switch settle before the points-centre row is
        // clicked; without it the row may not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.click(main, R.id.rl_point_center);
        PointListActivity centre = TeamSteps.next(main, PointListActivity.class);
        // Waiting for 5000 proves the balance has loaded and fixes the starting figure for every
        // test here, so a 1500 transfer or purchase must leave 3500.
        TeamSteps.waitText(centre.getWindow().getDecorView(), R.id.tv_points, "5000");
        return centre;
    }

    /** Picks 李华 in the member search that the screen opened. */
    private static void pickMember(android.app.Activity from, Class<? extends PointTransferSearchActivity> screen) throws Exception {
        PointTransferSearchActivity search = TeamSteps.next(from, screen);
        // the screen's first load (recent members) must land before the search, or it can overwrite the results
        TestSupport.waitFor("recent members", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        TeamSteps.search(search, R.id.et_search, "李华");
        RecyclerView found = TeamSteps.rows(search.getWindow().getDecorView(), R.id.rv_list, 1);
        TeamSteps.clickIn(found, 0, R.id.rl_all);
        // Picking a row must close the search screen and hand the member back to the screen that
        // opened it.
        assertTrue(search.isFinishing());
    }

    /** Opens the transfer screen from the centre, fills in 1500 points for 李华 and confirms, which asks for the pay password. */
    private static PointTransferActivity transfer1500(PointListActivity centre) throws Exception {
        TestSupport.click(centre, R.id.tv_transfer);
        PointTransferActivity transfer = TeamSteps.next(centre, PointTransferActivity.class);
        // The available balance must show before the member is chosen, so the amount typed below
        // is checked against a loaded balance.
        TeamSteps.waitText(transfer.getWindow().getDecorView(), R.id.tv_left, "5000");
        TestSupport.click(transfer, R.id.cv_user);
        pickMember(transfer, PointTransferSearchActivity.class);
        TestSupport.type(transfer, R.id.et_number, "1500");
        // Confirming does not transfer yet; it opens the pay-password sheet, which the caller
        // either completes or abandons.
        TestSupport.click(transfer, R.id.rb_confirm);
        return transfer;
    }

    @Test
    public void transferMovesPointsToTheMemberAndShowsInBothHistories() throws Exception {
        PointListActivity centre = pointCentre();
        PointTransferActivity transfer = transfer1500(centre);
        TeamSteps.payPassword("654321");
        TestSupport.waitFor("transfer done", () -> TeamSteps.dialogShows("积分转让成功"));

        // Worked numbers: the sender's 5000 less the 1500 transfer leaves 3500, and the member's
        // stored figure is checked too, so the points must arrive as well as leave.
        assertEquals("3500", StubServer.user("13800000001").get("points").getAsString());
        assertEquals("2700", StubServer.user("13800000002").get("points").getAsString());
        TeamSteps.waitText(centre.getWindow().getDecorView(), R.id.tv_points, "3500");
        // Two history rows are expected, and the first is the transfer just made, shown as a
        // negative amount.
        RecyclerView history = TeamSteps.rows(centre.findViewById(R.id.fl_container), R.id.rv_common_list, 2);
        assertEquals("-1500", TeamSteps.text(history.getChildAt(0), R.id.tv_points));

        // Reopening the member search after the transfer must list the recipient as the single
        // recent member.
        TestSupport.click(transfer, R.id.cv_user);
        PointTransferSearchActivity again = TeamSteps.next(transfer, PointTransferSearchActivity.class);
        RecyclerView recent = TeamSteps.rows(again.getWindow().getDecorView(), R.id.rv_list, 1);
        assertEquals("李华", TeamSteps.text(recent.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void closingThePasswordSheetWhileItsCheckIsPendingTransfersNothing() throws Exception {
        transfer1500(pointCentre());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_pay_password)).setText("654321");
        sheet.findViewById(R.id.tv_confirm).performClick();
        // Backing out right after confirming, before the password check replies, must abandon the
        // flow. waitForReplies lets that late reply land, so any transfer it started would show in
        // the balance below.
        sheet.onBackPressed();
        TestSupport.waitForReplies();
        // The balance stays at 5000, so the reply that arrived after the sheet closed moved no
        // points.
        assertEquals("5000", StubServer.user("13800000001").get("points").getAsString());
    }

    @Test
    public void machinesBoughtWithPointsAreRecordedForTheMember() throws Exception {
        PointListActivity centre = pointCentre();
        RecyclerView goods = TeamSteps.rows(centre.getWindow().getDecorView(), R.id.rv_goods, 1);
        // Passing 0 as the view id clicks the row itself, which opens the purchase screen for the
        // first product.
        TeamSteps.clickIn(goods, 0, 0);
        PointBuyMachineActivity buy = TeamSteps.next(centre, PointBuyMachineActivity.class);
        // The count starts at 2 and one tap on add makes it 3; the 1500 total is what takes the
        // buyer from 5000 to 3500 below.
        assertEquals("2", TeamSteps.text(buy.getWindow().getDecorView(), R.id.tv_goods_num));
        TestSupport.click(buy, R.id.iv_num_add);
        assertEquals("1500分", TeamSteps.text(buy.getWindow().getDecorView(), R.id.tv_total_price));
        TestSupport.click(buy, R.id.rl_checked_user);
        pickMember(buy, PointSearchActivity.class);
        TestSupport.click(buy, R.id.rb_confirm);
        TeamSteps.payPassword("654321");
        TestSupport.waitFor("exchange done", () -> TeamSteps.dialogShows("机器兑换成功"));

        assertEquals("3500", StubServer.user("13800000001").get("points").getAsString());
        // The first stored point order must carry the chosen member's phone and the count of 3, so
        // the machines are recorded for that member and not for the buyer.
        JsonObject order = StubServer.data().getAsJsonObject("team").getAsJsonArray("point_orders").get(0).getAsJsonObject();
        assertEquals("13800000002", order.get("phone").getAsString());
        assertEquals(3, order.get("num").getAsInt());
    }

    @Test
    public void whatTheBalanceCannotCoverIsRefused() throws Exception {
        PointListActivity centre = pointCentre();
        TestSupport.click(centre, R.id.tv_transfer);
        PointTransferActivity transfer = TeamSteps.next(centre, PointTransferActivity.class);
        TeamSteps.waitText(transfer.getWindow().getDecorView(), R.id.tv_left, "5000");
        TestSupport.click(transfer, R.id.cv_user);
        pickMember(transfer, PointTransferSearchActivity.class);

        // 4500 is refused with the shortfall dialog before any password is asked, even though it
        // is under the 5000 shown.
        TestSupport.type(transfer, R.id.et_number, "4500");
        TestSupport.click(transfer, R.id.rb_confirm);
        assertTrue(TeamSteps.dialogShows("积分不足1000分"));

        TestSupport.type(transfer, R.id.et_number, "1000");
        TestSupport.click(transfer, R.id.rb_confirm);
        // Clearing toasts first makes sure the wrong-password toast awaited below comes from this
        // attempt.
        ShadowToast.reset();
        TeamSteps.payPassword("111111");
        TestSupport.waitForToast("支付密码错误");
        // A wrong pay password leaves the balance untouched.
        assertEquals("5000", StubServer.user("13800000001").get("points").getAsString());

        RecyclerView goods = TeamSteps.rows(centre.getWindow().getDecorView(), R.id.rv_goods, 1);
        TeamSteps.clickIn(goods, 0, 0);
        PointBuyMachineActivity buy = TeamSteps.next(centre, PointBuyMachineActivity.class);
        // Twelve taps from the starting count of 2 would reach 14, but the count stops at 10, so
        // the add button is capped.
        for (int i = 0; i < 12; i++) {
            TestSupport.click(buy, R.id.iv_num_add);
        }
        assertEquals("10", TeamSteps.text(buy.getWindow().getDecorView(), R.id.tv_goods_num));
    }
}
