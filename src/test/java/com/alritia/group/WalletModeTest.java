/*
 * Drives the wallet-mode entries of the home menu under Robolectric: home() logs in and builds
 * MainActivity, openEntry() taps a menu item by position and builds the screen from the intent
 * that tap started, and every controller built goes into OPENED for tearDown. Menu positions 0, 1
 * and 2 are taken to be the explanation, terminal and wallet entries in that order. The withdrawal
 * test checks both the screen text and the user record held by StubServer.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.activity.MerchantExplainActivity;
import com.alritia.group.view.activity.MerchantSnActivity;
import com.alritia.group.view.activity.MyWalletActivity;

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

/** Job 74: the wallet-mode screens from their home-menu entries (活动说明, 终端信息, 我的钱包). */
@RunWith(RobolectricTestRunner.class)
public class WalletModeTest {

    /** Screens this test opened; destroyed after it, so their EventBus subscribers don't answer the next test's login. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Destroys newest first, so a screen opened from another goes before the one under it, the
        // same order as leaving a back stack.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test
    public void explainAndTerminalScreensFromTheHomeMenu() throws Exception {
        MainActivity main = home();
        Activity explain = openEntry(main, 0, MerchantExplainActivity.class);
        assertEquals("活动说明", ((TextView) explain.findViewById(R.id.tv_top_title)).getText().toString());

        Activity sns = openEntry(main, 1, MerchantSnActivity.class);
        RecyclerView list = sns.findViewById(R.id.rv_list);
        // The terminal list fills only after the reply arrives, so the test polls for exactly
        // three rows before reading the first.
        TestSupport.waitFor("sn_list", () -> list.getChildCount() == 3);
        assertEquals("00008801202612010001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sn)).getText().toString());
    }

    @Test
    public void withdrawTheBalanceToAlipayInTwoSteps() throws Exception {
        Activity wallet = openEntry(home(), 2, MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.tv_money);
        TestSupport.waitFor("wallet", () -> "¥356.80".contentEquals(money.getText()));

        withdraw(wallet, "王五", "13900000000");
        TestSupport.waitForToast("真实姓名与实名认证信息不一致");
        // The name does not match the verified identity, so the withdrawal is refused and the
        // stored app_money stays 35680, the shown ¥356.80 in cents (356.80 × 100).
        assertEquals("35680", StubServer.user("13800000001").get("app_money").getAsString());

        withdraw(wallet, "张明", "13900000000");
        TestSupport.waitFor("balance withdrawn", () -> "¥0.00".contentEquals(money.getText()));
        // The matching name withdraws the whole balance, so screen and store both fall to zero,
        // and the later tap gets the insufficient-balance toast.
        assertEquals("0", StubServer.user("13800000001").get("app_money").getAsString());
        Thread.sleep(510); // a second tap within 500 ms is ignored
        TestSupport.click(wallet, R.id.tv_next);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    private static MainActivity home() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn("13800000001", "123456")).setup();
        OPENED.add(controller);
        MainActivity main = controller.get();
        // More than two menu children are needed because openEntry is called with positions up to
        // 2; menu() returns null until the pager has built its page.
        TestSupport.waitFor("home menu", () -> menu(main) != null && menu(main).getChildCount() > 2);
        return main;
    }

    private static Activity openEntry(MainActivity main, int index, Class<? extends Activity> screen) {
        menu(main).getChildAt(index).performClick();
        // Runs the work the click posted to the main looper, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric does not launch a started screen by itself; building it from the captured
        // intent passes that intent's extras on.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Name and Alipay account in the first dialog, then the confirmation. */
    private static void withdraw(Activity wallet, String name, String account) throws Exception {
        // Clearing toasts first means waitForToast can only match a toast raised by this attempt.
        ShadowToast.reset();
        Thread.sleep(510);
        TestSupport.click(wallet, R.id.tv_next);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_one)).setText(name);
        ((EditText) form.findViewById(R.id.et_two)).setText(account);
        form.findViewById(R.id.rb_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.rb_right);
        // Taps rb_right of the newest dialog when it is visible and falls back to that dialog's
        // rb_left otherwise.
        confirm = confirm.getVisibility() == View.VISIBLE ? confirm : ShadowDialog.getLatestDialog().findViewById(R.id.rb_left);
        confirm.performClick();
    }

    private static RecyclerView menu(MainActivity main) {
        return first(main.findViewById(R.id.vp_home_menu));
    }

    /**
     * Depth-first, parent before children; returns the first RecyclerView met, or null when there
     * is none, including for a null view, since instanceof is false for null.
     */
    private static RecyclerView first(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
