/*
 * Tests the splash screen's first-launch consent and where it goes next, launching it from a
 * launcher intent. launch builds the activity and runs the main looper, so the dialog or the next
 * start is in place before any check. Consent is kept in SPUtils under sp_splash_first, which
 * reads as true when unset. Agreeing writes false and starts login, declining finishes without
 * starting anything, and with consent stored a saved token leads to the main screen instead of
 * login.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alritia.group.util.SPUtils;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.SplashActivity;
import com.alritia.group.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the consent dialog on first launch, then the way on to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs the work the splash posted on launch, such as showing the dialog or starting the
        // next screen.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void agreeingStoresConsentAndOpensLogin() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_yes).performClick();

        // The default true is what an unset key reads as, so false shows that consent was stored.
        assertFalse((Boolean) SPUtils.getInstance().get("sp_splash_first", true));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Declining leaves the key unset, so the dialog shows again on the next launch.
        assertTrue((Boolean) SPUtils.getInstance().get("sp_splash_first", true));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // With consent already stored, no dialog is shown and login starts directly.
        SPUtils.getInstance().put("sp_splash_first", false);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With consent and a token, the same launch goes to the main screen instead.
        SPUtils.getInstance().putString("token", "t");
        SplashActivity again = launch();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
