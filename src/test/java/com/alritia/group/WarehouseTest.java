/*
 * Walks the warehouse screens under Robolectric with the MachineSteps helpers: a screen is opened
 * from its home-menu label, rows are found by visible text, and each tap is followed by taking the
 * next screen started from the tapped one. The transfer tests pick a source, a target and a
 * product through choose(), tick serial numbers on the pick screen, hand its result back by hand,
 * and then check through MachineSteps.owner where each serial number is recorded before and after
 * the pay password.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alritia.group.view.goods.SnListActivity;
import com.alritia.group.view.mine.MyInventoryActivity;
import com.alritia.group.view.mine.MyRepertoryActivity;
import com.alritia.group.view.mine.RepertoryDetailActivity;
import com.alritia.group.view.mine.RepertoryListActivity;
import com.alritia.group.view.trade.TradeRepertoryActivity;
import com.alritia.group.view.trade.TradeRepertoryListActivity;
import com.alritia.group.view.trade.TradeRepertorySnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 34 and 35: warehouse stock by product, box and record; a transfer between two own warehouses. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void stockByProductBoxAndStockInRecord() throws Exception {
        MyInventoryActivity inventory = MachineSteps.openFromHome("货仓管理", MyInventoryActivity.class);
        // Tapping the product row opens its stock, where the total is expected to read six units.
        View row = MachineSteps.waitForText(inventory.getWindow().getDecorView(), "杉易宝电签");
        MachineSteps.clickRow(row);
        MyRepertoryActivity stock = MachineSteps.next(inventory, MyRepertoryActivity.class);
        View stockRoot = stock.getWindow().getDecorView();
        MachineSteps.waitForText(stockRoot, "库存共6台");
        // CK1000003 only appears once box BOX-A001 is unfolded through its rl_fold view.
        MachineSteps.clickInRow(MachineSteps.waitForText(stockRoot, "BOX-A001（总仓）"), R.id.rl_fold);
        MachineSteps.waitForText(stockRoot, "CK1000003");

        MachineSteps.click(inventory.findViewById(R.id.tv_title_right));
        RepertoryListActivity records = MachineSteps.next(inventory, RepertoryListActivity.class);
        View record = MachineSteps.waitForText(records.getWindow().getDecorView(), "X5");
        MachineSteps.clickInRow(record, R.id.tv_detail);
        RepertoryDetailActivity detail = MachineSteps.next(records, RepertoryDetailActivity.class);
        MachineSteps.waitForText(detail.getWindow().getDecorView(), "单号：RK202405020001");

        // The same record row is used again; the records screen is still alive, so this row can
        // start the serial-number list too.
        MachineSteps.clickInRow(record, R.id.tv_sn_list);
        SnListActivity sns = MachineSteps.next(records, SnListActivity.class);
        // Tapping box BOX-A002 in that list shows its serial numbers, CK1000005 among them.
        MachineSteps.clickRow(MachineSteps.waitForText(sns.getWindow().getDecorView(), "BOX-A002"));
        MachineSteps.waitForText(sns.getWindow().getDecorView(), "CK1000005");
    }

    /** Opens the pick of this type from the transfer screen and taps the row with this text. */
    private static TradeRepertoryListActivity choose(TradeRepertoryActivity trade, int rowId, String text) throws InterruptedException {
        MachineSteps.click(trade.findViewById(rowId));
        TradeRepertoryListActivity list = MachineSteps.next(trade, TradeRepertoryListActivity.class);
        // Returns the list screen because, for the product pick, it is the screen that starts the
        // serial-number picker and receives its result.
        MachineSteps.clickRow(MachineSteps.waitForText(list.getWindow().getDecorView(), text));
        return list;
    }

    @Test
    public void transferSnsBetweenWarehousesAfterThePayPassword() throws Exception {
        TradeRepertoryActivity trade = MachineSteps.openFromHome("仓库调拨", TradeRepertoryActivity.class);
        MachineSteps.click(trade.findViewById(R.id.ll_two));
        // The target warehouse cannot be chosen before the source; the screen answers with a toast
        // instead of opening a list.
        TestSupport.waitForToast("请先选择调出仓库");

        choose(trade, R.id.ll_one, "总仓");
        assertEquals("总仓", ((TextView) trade.findViewById(R.id.tv_one_right)).getText().toString());
        choose(trade, R.id.ll_two, "城东分仓");
        TradeRepertoryListActivity products = choose(trade, R.id.ll_three, "杉易宝电签");

        // Choosing the product makes the product list start the serial-number picker, whose intent
        // is kept to deliver the result later.
        Intent pickIntent = shadowOf(products).getNextStartedActivity();
        TradeRepertorySnActivity pick = MachineSteps.open(TradeRepertorySnActivity.class, pickIntent);
        View pickRoot = pick.getWindow().getDecorView();
        MachineSteps.clickInRow(MachineSteps.waitForText(pickRoot, "CK1000001"), R.id.ll_root);
        MachineSteps.clickInRow(MachineSteps.waitForText(pickRoot, "CK1000004"), R.id.ll_root);
        MachineSteps.click(pick.findViewById(R.id.tv_confirm));
        // Robolectric does not route a finished screen's result back, so it is handed to the
        // product list with the same intent; the next assertion shows it reaching the transfer
        // screen as a count of two.
        shadowOf(products).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("（已选2台）确认", ((TextView) trade.findViewById(R.id.rb_confirm)).getText().toString());

        MachineSteps.click(trade.findViewById(R.id.rb_confirm));
        MallSteps.payPassword("111111");
        TestSupport.waitForToast("支付密码错误");
        // A wrong pay password moves nothing: CK1000001 is still recorded under @1.
        assertEquals("@1", MachineSteps.owner("CK1000001"));

        MallSteps.payPassword("654321");
        Dialog done = MachineSteps.dialogWithText("调拨成功");
        MachineSteps.click(MachineSteps.waitForText(done.getWindow().getDecorView(), "确认"));
        assertTrue(trade.isFinishing());
        assertEquals("@2", MachineSteps.owner("CK1000001"));
        assertEquals("@2", MachineSteps.owner("CK1000004"));
        // Only the two picked serial numbers move to @2; CK1000002, not picked, stays with @1.
        assertEquals("@1", MachineSteps.owner("CK1000002"));
    }

    @Test
    public void snsCheckedInABoxASearchHidesAreCountedAndTransferred() throws Exception {
        TradeRepertoryActivity trade = MachineSteps.openFromHome("仓库调拨", TradeRepertoryActivity.class);
        choose(trade, R.id.ll_one, "总仓");
        choose(trade, R.id.ll_two, "城东分仓");
        TradeRepertoryListActivity products = choose(trade, R.id.ll_three, "杉易宝电签");

        Intent pickIntent = shadowOf(products).getNextStartedActivity();
        TradeRepertorySnActivity pick = MachineSteps.open(TradeRepertorySnActivity.class, pickIntent);
        View pickRoot = pick.getWindow().getDecorView();
        MachineSteps.clickInRow(MachineSteps.waitForText(pickRoot, "CK1000001"), R.id.ll_root);
        EditText search = pick.findViewById(R.id.etSearchContent);
        search.setText("CK1000004");
        // An Enter key press runs the search, narrowing the list to CK1000004.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        MachineSteps.clickInRow(MachineSteps.waitForText(pickRoot, "CK1000004"), R.id.ll_root);
        // CK1000001 is hidden by the search yet stays selected: the pick screen still counts two
        // and both end up transferred.
        assertNull(MachineSteps.withText(pickRoot, "CK1000001"));
        assertEquals("（已选2台）确认", ((TextView) pick.findViewById(R.id.btn_confirm)).getText().toString());
        MachineSteps.click(pick.findViewById(R.id.tv_confirm));
        shadowOf(products).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("（已选2台）确认", ((TextView) trade.findViewById(R.id.rb_confirm)).getText().toString());

        MachineSteps.click(trade.findViewById(R.id.rb_confirm));
        MallSteps.payPassword("654321");
        MachineSteps.dialogWithText("调拨成功");
        assertEquals("@2", MachineSteps.owner("CK1000001"));
        assertEquals("@2", MachineSteps.owner("CK1000004"));
    }
}
