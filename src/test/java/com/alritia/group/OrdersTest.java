/*
 * Robolectric tests of the mall order screens: a member's own orders, the team orders to sort,
 * ship or pick up, and the monthly warehouse detail. Each test reaches MyorderActivity from the
 * mall tab. It then finds the page fragment it wants by its arguments and reads rows from that
 * page's RecyclerView. Clicks that start screens are followed by MallSteps.next, which returns the
 * started activity. Outcomes are checked on screen and in the stub server's order and warehouse
 * data, read through MallSteps.order and StubServer.data.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.fragment.MyorderListChildFragment;
import com.alritia.group.view.fragment.RepertorySortingListFragment;
import com.alritia.group.view.goods.SnSortDetailActivity;
import com.alritia.group.view.goods.SortExpressActivity;
import com.alritia.group.view.mine.MyorderActivity;
import com.alritia.group.view.mine.RepertoryMonthDetailActivity;
import com.alritia.group.view.mine.RepertorySortingListActivity;
import com.alritia.group.view.order.OrderDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Jobs 28-30: my orders, team orders (sort, ship, pickup code, detail) and the monthly detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void tearDown() {
        // Called after every test, whether it passed or failed, so screens left open by one test
        // do not carry into the next.
        MallSteps.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Called first, before the server starts and before any activity of this test can register
        // on the event bus.
        MallSteps.freshEventBus();
        TestSupport.startServer();
        // Grants camera and storage permissions up front, so the permission checks made by
        // scanning and image screens pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Mall tab, then its 订单 button. */
    private static MyorderActivity orders(String phone) throws InterruptedException {
        MainActivity main = MallSteps.mainOnTab(phone, R.id.menu_shop);
        // Clicking tv_dd records the MyorderActivity start, which MallSteps.next turns into a live
        // activity.
        TestSupport.click(main, R.id.tv_dd);
        return MallSteps.next(main, MyorderActivity.class);
    }

    private static RecyclerView myOrders(MyorderActivity orders, String getType, int type) throws InterruptedException {
        // Chooses the MyorderListChildFragment whose arguments match both get_type, a string, and
        // type, an int, then takes rv_common_list under it. For example, "1" with 2 is the pending
        // page below, and "2" with 1 is the material-centre page.
        return MallSteps.rows(MallSteps.fragment(orders, MyorderListChildFragment.class,
                a -> getType.equals(a.getString("get_type")) && a.getInt("type") == type), R.id.rv_common_list);
    }

    private static RecyclerView teamOrders(MyorderActivity orders, int status) throws InterruptedException {
        // The same lookup for the team pages, keyed by the int argument sotrType. The tests below
        // use 1 for orders to sort, 2 for pickup and 3 for finished orders.
        return MallSteps.rows(MallSteps.fragment(orders, RepertorySortingListFragment.class,
                a -> a.getInt("sotrType") == status), R.id.rv_common_list);
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads from the row laid out at that child index. This matches the adapter position only
        // while the list is scrolled to its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int size(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so off-screen rows are included
        // and the count changes as soon as the data is replaced.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void payAPendingOrderFromMyOrdersAndShowItsPickupCode() throws Exception {
        MyorderActivity orders = orders("13800000001");
        RecyclerView pending = myOrders(orders, "1", 2);
        assertEquals("等待付款", text(pending, 0, R.id.tv_order_state));
        assertEquals("¥199.00", text(pending, 0, R.id.tv_order_price));
        // Paying takes three steps: this row button, the confirm button in the dialog it opens,
        // and then the pay password.
        pending.getChildAt(0).findViewById(R.id.tv_go_pay).performClick();
        MallSteps.dialogWith(R.id.tv_pay_confirm).findViewById(R.id.tv_pay_confirm).performClick();
        MallSteps.payPassword("654321");
        // The paid order leaving the pending page shows that the list reloaded after payment.
        TestSupport.waitFor("paid order leaves 待付款", () -> size(pending) == 0);
        // Order 1004 is the pending order paid above, and its stub record must now be marked paid.
        JsonObject order = MallSteps.order("1004");
        assertEquals("1", order.get("paid").getAsString());

        RecyclerView toCollect = myOrders(orders, "1", 4);
        // The page for orders still to collect then holds two orders, and the one at index 1 is
        // clicked. On this page tv_go_pay opens the pickup-code dialog.
        TestSupport.waitFor("paid order in 未核销", () -> size(toCollect) == 2);
        toCollect.getChildAt(1).findViewById(R.id.tv_go_pay).performClick();
        Dialog code = MallSteps.dialogWith(R.id.tv_qr_code);
        // The code shown must equal the confirm_code the stub stores for the order.
        assertEquals(order.get("confirm_code").getAsString(), ((TextView) code.findViewById(R.id.tv_qr_code)).getText().toString());

        // the material order placed with Alipay waits in the 物料中心 tab
        assertEquals("等待付款", text(myOrders(orders, "2", 1), 0, R.id.tv_order_state));
    }

    @Test
    public void teamOrdersAreSortedShippedPickedUpAndDetailed() throws Exception {
        MyorderActivity orders = orders("13800000001");
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The page switch is queued on the main looper; idling creates the team fragments before
        // teamOrders looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView toSort = teamOrders(orders, 1); // the list is there to hear the search
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("13800000002");
        // The search runs on Enter, sent as a single key-down event.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Filtering by the buyer's phone must leave one order to sort.
        TestSupport.waitFor("search result", () -> size(toSort) == 1);
        assertEquals("李华-张明", text(toSort, 0, R.id.tv_name));

        // sort two SNs into order 1001 and ship it by courier; the number comes from the scanner
        toSort.getChildAt(0).findViewById(R.id.tv_sorting).performClick();
        SnSortDetailActivity sort = MallSteps.next(orders, SnSortDetailActivity.class);
        RecyclerView sns = sort.findViewById(R.id.rv_sn);
        // At least two SN rows must be laid out before rows 0 and 1 are clicked.
        TestSupport.waitFor("SNs", () -> sns.getChildCount() > 1);
        MallSteps.clickRow(sns, 0);
        MallSteps.clickRow(sns, 1);
        TestSupport.click(sort, R.id.tv_confirm);
        SortExpressActivity express = MallSteps.next(sort, SortExpressActivity.class);
        TestSupport.click(express, R.id.iv_scan);
        MallSteps.scanned(express, "SF7788");
        TestSupport.click(express, R.id.tv_confirm);
        TestSupport.waitForToast("成功");
        // After shipping, the courier screen starts RepertorySortingListActivity.
        assertEquals(RepertorySortingListActivity.class.getName(), shadowOf(express).getNextStartedActivity().getComponent().getClassName());
        JsonObject shipped = MallSteps.order("1001");
        assertEquals("done", shipped.get("state").getAsString());
        // Order 1001 must now be done, with exactly these two SNs stored as a JSON array.
        assertEquals("[\"T1000001\",\"T1000002\"]", shipped.get("sns").toString());

        // a wrong pickup code is refused; the buyer's code completes order 1002
        RecyclerView toPickUp = teamOrders(orders, 2);
        toPickUp.getChildAt(0).findViewById(R.id.tv_sorting).performClick();
        // The wrong code is delivered as a scan result on the orders screen. The refusal leaves
        // the row in place, so the same row is clicked again for the right code.
        MallSteps.scanned(orders, "11112222");
        TestSupport.waitForToast("提货码无效");
        toPickUp.getChildAt(0).findViewById(R.id.tv_sorting).performClick();
        MallSteps.scanned(orders, "86123457");
        // A valid code removes the order from the pickup page.
        TestSupport.waitFor("picked up", () -> size(toPickUp) == 0);
        assertEquals("done", MallSteps.order("1002").get("state").getAsString());

        // the shipped order's detail shows the courier number and its SNs
        RecyclerView done = teamOrders(orders, 3);
        ((SmartRefreshLayout) ((View) done.getParent()).findViewById(R.id.srl_common_refresh)).autoRefresh();
        // The finished page, pulled again after the two completions, must hold three orders.
        TestSupport.waitFor("done orders, pulled again", () -> size(done) == 3);
        // Only laid-out rows have view holders, so the list is scrolled and the holder for
        // position 2 is awaited before the click.
        done.scrollToPosition(2);
        TestSupport.waitFor("last done order", () -> done.findViewHolderForAdapterPosition(2) != null);
        done.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_sorting).performClick();
        OrderDetailActivity detail = MallSteps.next(orders, OrderDetailActivity.class);
        MallSteps.waitForText(detail, R.id.tv_sf, "SF7788");
        // The detail lists one child of ll_list per SN, two here.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_list)).getChildCount());
    }

    @Test
    public void sortingNeedsTheOrdersCountOfSnsAndACourierNumber() throws Exception {
        MyorderActivity orders = orders("13800000001");
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView toSort = teamOrders(orders, 1);
        // Waits for both the data and the laid-out children, so that getChildAt(1) exists.
        TestSupport.waitFor("two orders to sort", () -> size(toSort) == 2 && toSort.getChildCount() == 2);
        toSort.getChildAt(1).findViewById(R.id.tv_sorting).performClick();
        SnSortDetailActivity sort = MallSteps.next(orders, SnSortDetailActivity.class);
        RecyclerView sns = sort.findViewById(R.id.rv_sn);
        TestSupport.waitFor("SNs", () -> sns.getChildCount() > 0);
        // Only one SN is chosen for an order that needs two, so confirming must be refused with a
        // toast and stay on this screen.
        MallSteps.clickRow(sns, 0);
        TestSupport.click(sort, R.id.tv_confirm);
        TestSupport.waitForToast("请选择2台机具");
        MallSteps.clickRow(sns, 1);
        TestSupport.click(sort, R.id.tv_confirm);
        SortExpressActivity express = MallSteps.next(sort, SortExpressActivity.class);
        // Confirming with no courier number must be refused as well.
        TestSupport.click(express, R.id.tv_confirm);
        TestSupport.waitForToast("请扫码或输入快递单号");
        // Neither refusal changed the stub: order 1001 is still sorting.
        assertEquals("sorting", MallSteps.order("1001").get("state").getAsString());
        // The first warehouse still holds six entries under stock key "1", so no stock was taken.
        assertEquals(6, StubServer.data().getAsJsonObject("mall").getAsJsonArray("warehouses").get(0).getAsJsonObject()
                .getAsJsonObject("stock").getAsJsonArray("1").size());
    }

    @Test
    public void monthlyDetailCountsTheMachinesThatLeftTheWarehouse() throws Exception {
        MyorderActivity orders = orders("13800000001");
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idles the looper so the team page and its title button are in place before isShown is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orders.findViewById(R.id.tv_title_right).isShown());
        TestSupport.click(orders, R.id.tv_title_right);
        RepertoryMonthDetailActivity month = MallSteps.next(orders, RepertoryMonthDetailActivity.class);
        RecyclerView rows = month.findViewById(R.id.rv_common_list);
        // Waits for at least one laid-out month row before row 0 is read.
        TestSupport.waitFor("months", () -> rows.getChildCount() > 0);
        assertEquals("2024-04", text(rows, 0, R.id.tv_time));
        assertEquals("10台", text(rows, 0, R.id.tv_num));
    }
}
