/*
 * Exercises the Profit tab and the wallet screens under Robolectric, one scenario per test. Each
 * scenario starts at profitTab(), which logs in, builds MainActivity and switches its bottom
 * navigation to the profit item; from there clickAndNext() or clickChild() taps a view and
 * captures the intent it started, and open() builds that screen, since Robolectric starts none by
 * itself. Every controller built goes into OPENED, which tearDown destroys newest first. Pages
 * inside tabbed screens are found among all nested fragments by their arguments, and money read
 * back from StubServer is in cents.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.profit.WalletAllActivity;
import com.alritia.group.view.profit.WalletBillsFragment;
import com.alritia.group.view.profit.WalletInfoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Jobs 37-41: the Profit tab, withdrawing, bills by month, earnings by category and period, the wallet report. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The logged-in user in most tests, and the key for reading that user's record back from
     * StubServer.
     */
    private static final String PHONE = "13800000001";

    /** Screens this test opened; destroyed after it, so their EventBus subscribers don't answer the next test's login. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test
    public void profitTabShowsTheEarningsAndTheEyeMasksThem() throws Exception {
        MainActivity main = profitTab();
        TextView deposit = main.findViewById(R.id.tv_deposit);
        // Earnings start masked, so the eye toggle below is what reveals them.
        assertEquals("****", deposit.getText().toString());
        RecyclerView big = main.findViewById(R.id.rv_list_one_big);
        assertEquals("交易分润", text(big.getChildAt(0), R.id.tv_title));
        assertEquals("2,773.70", text(big.getChildAt(0), R.id.tv_money));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_list_gl)).getAdapter().getItemCount());

        TestSupport.click(main, R.id.iv_eyes);
        assertEquals("2,954.70", deposit.getText().toString());
        assertEquals("¥5,254.70", ((TextView) main.findViewById(R.id.tv_all_money)).getText().toString());
        // The text beside the icon toggles the same mask, so one tap on it hides the figures
        // again.
        TestSupport.click(main, R.id.tv_eyes);
        assertEquals("****", deposit.getText().toString());
    }

    @Test
    public void walletPagesWaitForTheUsersVerification() throws Exception {
        MainActivity main = profitTab("13800000002");
        TestSupport.click(main, R.id.rl_withdraw);
        // For this user the withdraw entry starts no screen: getNextStartedActivity returns null
        // when nothing was started.
        assertNull(shadowOf(main).getNextStartedActivity());
        // another dialog of the home screen may open over it, so any showing one counts
        assertTrue(MachineSteps.dialogWithId(R.id.rb_confirm).findViewById(R.id.rb_confirm).isShown());
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInBillsAndRecords() throws Exception {
        Activity atm = open(clickAndNext(profitTab(), R.id.rl_withdraw));
        RecyclerView wallets = atm.findViewById(R.id.rv_common_list);
        Activity cash = open(clickChild(atm, wallets.getChildAt(0), R.id.rb_withdraw));
        TextView balance = cash.findViewById(R.id.tv_cash_money);
        // The balance arrives with the reply, so the test polls until the formatted 1,649.70
        // appears.
        TestSupport.waitFor("wallet_cash", () -> balance.getText().toString().contains("1,649.70"));

        withdraw(cash, "100", "654321");
        TestSupport.waitFor("new balance", () -> balance.getText().toString().contains("1,549.70"));
        // Stored in cents: 1,649.70 − 100.00 = 1,549.70 on screen, 154970 in the first wallet's
        // record.
        assertEquals("154970", StubServer.user(PHONE).getAsJsonArray("wallets").get(0).getAsJsonObject().get("money").getAsString());

        Activity bills = open(clickChild(atm, wallets.getChildAt(0), R.id.tv_detail));
        // Switches to the expense tab before reading that page's list, whose first row should be
        // the 100.00 withdrawal.
        clickText(bills.getWindow().getDecorView(), "支出");
        RecyclerView expense = list(bills, "2");
        TestSupport.waitFor("expense bills", () -> "-100.00".equals(text(expense.getChildAt(0), R.id.tv_price)));
        assertEquals("提现", text(expense.getChildAt(0), R.id.tv_title));

        Activity record = open(clickAndNext(cash, R.id.tv_title_right));
        RecyclerView rows = record.findViewById(R.id.rv_common_list);
        // The withdrawal record is expected to hold three rows, the new withdrawal first.
        TestSupport.waitFor("withdrawal record", () -> rows.getChildCount() == 3);
        assertEquals("100.00", text(rows.getChildAt(0), R.id.tv_money));
    }

    @Test
    public void withdrawalsTheBackendRefuses() throws Exception {
        Activity atm = open(clickAndNext(profitTab(), R.id.rl_withdraw));
        // Index 1 is the second wallet, opened through its rl_all view rather than rb_withdraw.
        Activity cash = open(clickChild(atm, ((RecyclerView) atm.findViewById(R.id.rv_common_list)).getChildAt(1), R.id.rl_all));
        TestSupport.waitFor("wallet_cash", () -> ((TextView) cash.findViewById(R.id.tv_cash_money)).getText().toString().contains("1,305.00"));

        // 1305.01 is one cent over the 1,305.00 balance and 9.99 one cent under the 10.00 minimum;
        // 111111 is a pay password the backend refuses, while 654321 is accepted in the other
        // test.
        withdraw(cash, "1305.01", "654321");
        TestSupport.waitForToast("可提现余额不足");
        withdraw(cash, "9.99", "654321");
        TestSupport.waitForToast("提现金额最低10.00元");
        withdraw(cash, "100", "111111");
        TestSupport.waitFor("pay password refused", () -> ShadowToast.getTextOfLatestToast() != null);
        // After the refused password the newest dialog is still showing, and the stored 130500
        // (1,305.00 in cents) shows no attempt moved money.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("130500", StubServer.user(PHONE).getAsJsonArray("wallets").get(1).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void billsByMonthFollowThePickedMonth() throws Exception {
        Activity atm = open(clickAndNext(profitTab(), R.id.rl_withdraw));
        Activity bills = open(clickChild(atm, ((RecyclerView) atm.findViewById(R.id.rv_common_list)).getChildAt(0), R.id.tv_detail));
        // The income page, sotrType "1", is found by its arguments; its month label and sum fill
        // in after the reply.
        View page = fragment(bills, "sotrType", "1").getView();
        TextView month = page.findViewById(R.id.tv_date), sum = page.findViewById(R.id.tv_right);
        TestSupport.waitFor("income bills", () -> "2026-12".contentEquals(month.getText()));
        assertEquals("1,038.70", sum.getText().toString());

        page.findViewById(R.id.rl_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's NumberPickers are taken in view-tree order: the first is set as the year
        // and the second as the month.
        List<View> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        ((NumberPicker) wheels.get(0)).setValue(2026);
        ((NumberPicker) wheels.get(1)).setValue(10);
        clickText(picker.getWindow().getDecorView(), "确定");
        // Moving from December to October changes the sum from 1,038.70 to 1,376.50, and the page
        // then holds four bills.
        TestSupport.waitFor("October", () -> "2026-10".contentEquals(month.getText()));
        assertEquals("1,376.50", sum.getText().toString());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rv_common_list)).getAdapter().getItemCount());
    }

    @Test
    public void earningsByCategoryByDayAndByMonth() throws Exception {
        MainActivity main = profitTab();
        Intent all = clickAndNext(main, R.id.rl_lsfr);
        assertEquals(WalletAllActivity.class.getName(), all.getComponent().getClassName());
        Activity screen = open(all);
        // Both lists are looked up before the month tab is tapped, so both pages must already be
        // attached; list() throws otherwise.
        RecyclerView days = list(screen, "1", "jyfr"), months = list(screen, "2", "jyfr");
        TestSupport.waitFor("earnings by day", () -> days.getChildCount() == 5);
        assertEquals("2026-12-08", text(days.getChildAt(0), R.id.tv_time));
        assertEquals("387.60", text(days.getChildAt(0), R.id.tv_money));

        clickText(screen.getWindow().getDecorView(), "按月查询");
        TestSupport.waitFor("earnings by month", () -> months.getChildCount() == 3);
        assertEquals("839.70", text(months.getChildAt(0), R.id.tv_money));
        // December's 839.70 is the sum of the two detail rows checked below: 387.60 + 452.10.
        months.getChildAt(0).performClick();
        Activity detail = open(shadowOf(screen).getNextStartedActivity());
        RecyclerView december = detail.findViewById(R.id.rv_common_list);
        TestSupport.waitFor("December's earnings", () -> "387.60".equals(text(december.getChildAt(0), R.id.tv_price)));
        assertEquals("452.10", text(december.getChildAt(1), R.id.tv_price));
        assertEquals("交易分润", ((TextView) detail.findViewById(R.id.tv_top_title)).getText().toString());

        RecyclerView small = main.findViewById(R.id.rv_list_one_small);
        // The second small-category row opens the same kind of screen for another category, whose
        // pages carry type "tjjl".
        Activity category = open(clickChild(main, small.getChildAt(1), R.id.ll_item_all));
        RecyclerView referrals = list(category, "1", "tjjl");
        TestSupport.waitFor("referral earnings", () -> "200.00".equals(text(referrals.getChildAt(0), R.id.tv_money)));
    }

    @Test
    public void walletReportListsIncomeByMonth() throws Exception {
        Activity report = open(clickAndNext(profitTab(), R.id.ll_wallet_report));
        RecyclerView rows = report.findViewById(R.id.rv_report);
        TestSupport.waitFor("report", () -> rows.getChildCount() == 3);
        assertEquals("2026-12", text(rows.getChildAt(0), R.id.tv_time));
        assertEquals("1,548.70", text(rows.getChildAt(0), R.id.tv_money));
    }

    // ---- steps ----

    /** Logs in, opens the Profit tab and waits for its figures. */
    private static MainActivity profitTab() throws Exception {
        return profitTab(PHONE);
    }

    private static MainActivity profitTab(String phone) throws Exception {
        // TestSupport.logIn returns the intent MainActivity is built from; open() registers it in
        // OPENED like any other screen.
        MainActivity main = (MainActivity) open(TestSupport.logIn(phone, "123456"));
        ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).setSelectedItemId(R.id.menu_profit);
        // The profit page may be absent from the view tree until its tab is selected, so the wait
        // checks for a missing list as well as an empty one.
        TestSupport.waitFor("wallet_index", () -> main.findViewById(R.id.rv_list_one_big) != null
                && ((RecyclerView) main.findViewById(R.id.rv_list_one_big)).getChildCount() > 0);
        return main;
    }

    /** Enters the amount, confirms and answers the pay password sheet. */
    private static void withdraw(Activity cash, String amount, String payPassword) throws Exception {
        ShadowToast.reset();
        TestSupport.type(cash, R.id.et_money, amount);
        Thread.sleep(510); // the confirm button ignores a second tap within 500 ms
        TestSupport.click(cash, R.id.rb_confirm);
        // The pay-password sheet is taken as the newest dialog, so nothing else may open a dialog
        // between the tap and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText(payPassword);
        sheet.findViewById(R.id.tv_confirm).performClick();
    }

    private static Intent clickAndNext(Activity activity, int id) throws InterruptedException {
        TestSupport.click(activity, id);
        // Returns null when the tap started no screen; each call consumes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent clickChild(Activity activity, View row, int id) {
        row.findViewById(id).performClick();
        // Runs what the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit intent, since the target class is loaded by the component's name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** The list of the bills page of that kind ("1" income, "2" expense). */
    private static RecyclerView list(Activity bills, String kind) {
        return fragment(bills, "sotrType", kind).getView().findViewById(R.id.rv_common_list);
    }

    /** The list of the earnings page of that period ("1" day, "2" month) and category. */
    private static RecyclerView list(Activity all, String period, String type) {
        // Matches both the route and the type argument; the first WalletInfoFragment with both
        // wins.
        for (Fragment f : fragments(((FragmentActivity) all).getSupportFragmentManager())) {
            if (f instanceof WalletInfoFragment && period.equals(f.getArguments().getString("route"))
                    && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rv_common_list);
            }
        }
        throw new AssertionError("no page " + period + "/" + type);
    }

    private static Fragment fragment(Activity activity, String key, String value) {
        for (Fragment f : fragments(((FragmentActivity) activity).getSupportFragmentManager())) {
            // Only WalletBillsFragment pages count, and the first in fragments() order with the
            // matching argument is returned.
            if (f instanceof WalletBillsFragment && value.equals(f.getArguments().getString(key))) {
                return f;
            }
        }
        throw new AssertionError("no page " + value);
    }

    private static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            // Pages may sit inside a host fragment's child manager, so each fragment is followed
            // by all of its descendants, depth first.
            all.addAll(fragments(f.getChildFragmentManager()));
        }
        return all;
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // The root itself is included when it matches, and matches come in depth-first,
        // parent-before-children order.
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps the text, or the nearest parent that takes taps (a tab's title), once the app has handled its replies. */
    private static void clickText(View root, String text) throws InterruptedException {
        TestSupport.waitForReplies();
        for (View v : views(root, TextView.class)) {
            // Only the first TextView whose text equals the target is used, so an earlier view
            // with the same text would take the tap.
            if (text.contentEquals(((TextView) v).getText())) {
                // Climbs to the first view with a click listener or to the top, where the parent
                // is no longer a View; at the top the root is tapped even without a listener.
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The text of the row's view, null while the list shows no such row. */
    private static String text(View row, int id) {
        // getChildAt returns null past the last row, so a poll inside waitFor sees null instead of
        // failing while the list is still empty.
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
