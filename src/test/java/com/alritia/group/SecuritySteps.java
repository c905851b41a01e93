package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.setting.SettingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

/** Steps the security job tests share: reaching the settings screen, following a screen to the next. */
final class SecuritySteps {
    private SecuritySteps() {
    }

    /** Logs in with password 123456 and opens the main screen. */
    static MainActivity main(String phone) throws InterruptedException {
        Intent intent = TestSupport.logIn(phone, "123456");
        assertNotNull("login of " + phone, intent);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void tab(MainActivity main, int menuId) {
        ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).setSelectedItemId(menuId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, then Mine tab, then its settings entry. */
    static SettingActivity settings(String phone) throws InterruptedException {
        MainActivity main = main(phone);
        tab(main, R.id.menu_contacts);
        TestSupport.click(main, R.id.rl_setting);
        return next(main, SettingActivity.class);
    }

    /** Starts the screen the activity asked for, after checking it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a settings entry and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws InterruptedException {
        TestSupport.click(from, id);
        return next(from, screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
