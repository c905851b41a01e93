/*
 * Follows the hide-info switch in settings through the stub server and both tabs that show the
 * name. name finds a tab's fragment by class and reads its name view. switchArt tells on from off
 * by drawable resource. refreshHome pulls Home to refresh, so a change made in settings shows
 * without reopening the screen. A second MainActivity is built midway so that Mine is checked as a
 * fresh screen loads it.
 */
package com.alritia.group;

import static com.alritia.group.SecuritySteps.main;
import static com.alritia.group.SecuritySteps.next;
import static com.alritia.group.SecuritySteps.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.fragment.MainFragment;
import com.alritia.group.view.fragment.MineFragment;
import com.alritia.group.view.setting.SettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 9: the settings switch hides the name on Home and Mine, and shows it again. */
@RunWith(RobolectricTestRunner.class)
public class HideInfoTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static TextView name(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Only the first fragment of that class is used; the test fails if the tab was
                // never created.
                return f.getView().findViewById(R.id.tv_user_name);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static int switchArt(SettingActivity setting) {
        return shadowOf(((ImageView) setting.findViewById(R.id.iv_hide_indo)).getDrawable()).getCreatedFromResId();
    }

    private static void refreshHome(MainActivity main, String expected) throws InterruptedException {
        // Home is selected and pending replies are let through before the pull, so the refresh is
        // not mixed up with an earlier load.
        tab(main, R.id.menu_message);
        TestSupport.waitForReplies();
        ((SmartRefreshLayout) main.findViewById(R.id.srl_refresh)).autoRefresh();
        TestSupport.waitFor("home name " + expected, () -> expected.contentEquals(name(main, MainFragment.class).getText()));
    }

    @Test
    public void switchMasksTheNameOnHomeAndMineAndShowsItAgain() throws Exception {
        MainActivity main = main(PHONE);
        TestSupport.waitFor("home name", () -> "张明".contentEquals(name(main, MainFragment.class).getText()));
        tab(main, R.id.menu_contacts);
        TestSupport.click(main, R.id.rl_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The switch starts off for this account.
        assertEquals(R.mipmap.ic_switch_off, switchArt(setting));

        TestSupport.click(setting, R.id.iv_hide_indo);
        TestSupport.waitFor("switch on", () -> switchArt(setting) == R.mipmap.ic_switch_on);
        // Turning the switch on stores hide_info as "2" on the stub user, and after that the name
        // shows masked.
        assertEquals("2", StubServer.user(PHONE).get("hide_info").getAsString());
        refreshHome(main, "张*");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(again, R.id.menu_contacts);
        TestSupport.waitFor("mine name", () -> "张*".contentEquals(name(again, MineFragment.class).getText()));

        // The same settings screen turns the switch back off; the newer MainActivity's Home then
        // shows the full name again.
        TestSupport.click(setting, R.id.iv_hide_indo);
        TestSupport.waitFor("switch off", () -> switchArt(setting) == R.mipmap.ic_switch_off);
        refreshHome(again, "张明");
    }
}
