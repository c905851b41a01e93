/*
 * Opens MainActivity under Robolectric, logged in or not, and checks the home tab's data, the
 * login and certification gates on the other bottom tabs, and logging out. The helpers build the
 * activity through its lifecycle, switch tabs by selected item id and idle the main looper so the
 * switch's posted work runs, and read which screen was started last. Expected values are read from
 * StubServer, so changes to the backend's data flow into the checks.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.activity.MerchantSnActivity;
import com.alritia.group.view.login.LoginActivity;
import com.alritia.group.view.setting.SettingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs 5 and 6: the home tab with the backend's data, the login and certification gates of tabs 1-3, log out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts the server through TestSupport before each test, ahead of the home data and login
     * requests.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static MainActivity open(Intent intent) {
        // setup drives the activity through create, start, resume and visible, so it has already
        // run its startup code when the test receives it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void selectTab(MainActivity main, int menuId) {
        BottomNavigationView nav = main.findViewById(R.id.navigation_view_pwd);
        nav.setSelectedItemId(menuId);
        // Idling the main looper runs the tasks the tab switch posted; without it, the started
        // screen or dialog may not exist yet when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when nothing was started; otherwise the intent is taken off the queue, so a later
        // call sees only newer starts.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheBackendsDataAndRefreshesOnPull() throws Exception {
        MainActivity main = open(TestSupport.logIn("13800000001", "123456"));
        TextView notice = main.findViewById(R.id.mtv_main);
        TextView money = main.findViewById(R.id.tv_info_money);
        String topText = StubServer.data().getAsJsonObject("home").get("top_txt").getAsString();
        // The wait covers the home reply arriving after setup; contentEquals compares the
        // CharSequence with the backend's top_txt directly.
        TestSupport.waitFor("home data", () -> topText.contentEquals(notice.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_banner).getVisibility());
        assertEquals(StubServer.user("13800000001").getAsJsonObject("trade").get("month_money").getAsString(), money.getText().toString());

        // The backend's notice is changed after the first load, and pending replies are drained
        // first, so the new text can only come from the pull refresh.
        StubServer.data().getAsJsonObject("home").addProperty("top_txt", "今日公告已更新");
        TestSupport.waitForReplies();
        ((SmartRefreshLayout) main.findViewById(R.id.srl_refresh)).autoRefresh();
        TestSupport.waitFor("refreshed notice", () -> "今日公告已更新".contentEquals(notice.getText()));
    }

    @Test
    public void homeMenuEntryOpensTheScreenItNames() throws Exception {
        MainActivity main = open(TestSupport.logIn("13800000001", "123456"));
        ViewGroup menu = main.findViewById(R.id.vp_home_menu);
        // The menu's RecyclerView may not exist until its page is built, so the wait needs it
        // found and holding at least one row.
        TestSupport.waitFor("home menu", () -> firstList(menu) != null && firstList(menu).getChildCount() > 0);
        RecyclerView list = firstList(menu);

        // The entry at index 1 must start the merchant SN screen.
        list.getChildAt(1).performClick();
        assertEquals(MerchantSnActivity.class.getName(), nextScreen(main));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, the given view
     * included, or null when there is none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabsNeedLoginWhenNobodyIsLoggedIn() {
        // A null intent means no one is logged in; each of the three tabs must start
        // LoginActivity, and afterwards the selection must still be the message tab.
        MainActivity main = open(null);
        for (int tab : new int[]{R.id.menu_shop, R.id.menu_profit, R.id.menu_contacts}) {
            selectTab(main, tab);
            assertEquals(LoginActivity.class.getName(), nextScreen(main));
        }
        assertEquals(R.id.menu_message, ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).getSelectedItemId());
    }

    @Test
    public void unverifiedAccountGetsTheCertificationDialog() throws Exception {
        // This account is logged in but not certified, so the shop tab must show a dialog holding
        // the go button and start no screen.
        MainActivity main = open(TestSupport.logIn("13800000003", "123456"));
        selectTab(main, R.id.menu_shop);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rb_go));
        assertNull(nextScreen(main));
    }

    @Test
    public void logoutFromSettingsGoesBackToLoginAndGatesTabsAgain() throws Exception {
        // The controller is kept so that the relogin intent can be delivered to this same
        // MainActivity through newIntent.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, TestSupport.logIn("13800000001", "123456")).setup();
        MainActivity main = controller.get();
        selectTab(main, R.id.menu_contacts);
        TestSupport.click(main, R.id.rl_setting);
        Intent settingIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingIntent.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();
        TestSupport.click(setting, R.id.rb_logout);
        Intent relogin = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relogin.getComponent().getClassName());

        // On the new intent, the main screen must start login and finish itself; a fresh
        // MainActivity with no login then gates the profit tab again.
        controller.newIntent(relogin);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertTrue(main.isFinishing());

        MainActivity fresh = open(null);
        selectTab(fresh, R.id.menu_profit);
        assertEquals(LoginActivity.class.getName(), nextScreen(fresh));
    }
}
