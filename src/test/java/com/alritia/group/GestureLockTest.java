/*
 * Walks the gesture lock through being turned on, guarding a return to the foreground, and being
 * turned off, all from SettingActivity. fromSwitch taps the settings switch and builds the lock
 * screen from the intent that was started. draw feeds touch events to its GestureLockView. close
 * hands the lock screen's result back to settings, so switchArt can check the switch picture.
 * Order matters: a lock screen must have finished before close passes its result on, and settings
 * must be started and resumed again after going to the background before the unlock screen
 * appears.
 */
package com.alritia.group;

import static com.alritia.group.SecuritySteps.main;
import static com.alritia.group.SecuritySteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.login.GestureslockActivity;
import com.alritia.group.view.setting.SettingActivity;
import com.wangnan.library.GestureLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 7: settings turn the gesture lock on (pattern drawn twice); the app coming back to the foreground
 * then asks for it, and turning the lock off asks for it again.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    /**
     * Digits 1, 4, 7, 8 and 9 run down the left column and along the bottom row; 12369, drawn
     * below, is a different pattern used as the wrong one.
     */
    private static final String PATTERN = "14789";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Drags a finger over the points of the pattern (digits 1-9, row by row from the top left). */
    private static void draw(GestureslockActivity lock, String pattern) {
        GestureLockView view = lock.findViewById(R.id.gesturelockview);
        assertTrue("laid out", view.getWidth() > 0);
        // The grid is taken as a square the size of the shorter side; for a 900 by 900 view, each
        // cell is 300 pixels wide.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f, x = 0, y = 0;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            // Digit '4' gives point 3, so column 0 and row 1, which puts the touch at (150, 450)
            // with 300-pixel cells.
            int point = pattern.charAt(i) - '1';
            x = cell * (point % 3 + 0.5f);
            y = cell * (point / 3 + 0.5f);
            // The first point presses down and the rest move, all stamped with the same time, so
            // the view sees one continuous drag.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the gesture; idling the main looper then runs whatever
        // the view or screen posted in response.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings' switch opens the lock screen for a result; it comes back when the lock screen closes. */
    private static ActivityController<GestureslockActivity> fromSwitch(SettingActivity setting, int mode) throws InterruptedException {
        TestSupport.click(setting, R.id.iv_gesturelock);
        Intent intent = shadowOf(setting).getNextStartedActivityForResult().intent;
        // Turning the lock on is expected to send 2 in this extra and turning it off 1; a 0 here
        // would mean the extra is absent.
        assertEquals(mode, intent.getIntExtra("gesturelockclose", 0));
        return Robolectric.buildActivity(GestureslockActivity.class, intent).setup();
    }

    private static void close(SettingActivity setting, ActivityController<GestureslockActivity> lock) {
        assertTrue(lock.get().isFinishing());
        // The result code the lock screen set is delivered to settings as if the activity started
        // for a result had returned; this is what changes the switch picture.
        shadowOf(setting).receiveResult(lock.getIntent(), shadowOf(lock.get()).getResultCode(), null);
        lock.pause().stop().destroy();
    }

    private static int switchArt(SettingActivity setting) {
        // Reads which drawable resource the switch image was made from, so on and off can be told
        // apart.
        return shadowOf(((ImageView) setting.findViewById(R.id.iv_gesturelock)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lockSetInSettingsGuardsTheReturnToTheForegroundAndTurnsOffWithThePattern() throws Exception {
        MainActivity main = main("13800000001");
        tab(main, R.id.menu_contacts);
        TestSupport.click(main, R.id.rl_setting);
        ActivityController<SettingActivity> settings =
                Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SettingActivity setting = settings.get();

        // The pattern is drawn twice: the first draw asks for a repeat, and the second saves it.
        ActivityController<GestureslockActivity> set = fromSwitch(setting, 2);
        draw(set.get(), PATTERN);
        assertEquals("请再次绘制手势密码", SecuritySteps.text(set.get(), R.id.tv_gesture_content));
        draw(set.get(), PATTERN);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        close(setting, set);
        assertEquals(R.mipmap.ic_switch_on, switchArt(setting));

        // to the background and back
        settings.pause().stop();
        // Time passes on the main looper while settings is stopped, so tasks scheduled within that
        // second run before it comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.start().resume();
        // Coming back to the foreground must start the lock screen; the intent is read from the
        // application's record of started activities.
        Intent locked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GestureslockActivity.class.getName(), locked.getComponent().getClassName());
        ActivityController<GestureslockActivity> unlock = Robolectric.buildActivity(GestureslockActivity.class, locked).setup();
        // A wrong pattern keeps the lock screen open with a retry toast; only the saved pattern
        // finishes it.
        draw(unlock.get(), "12369");
        assertEquals("密码不正确，请重新解锁", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.get().isFinishing());
        draw(unlock.get(), PATTERN);
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unlock.get().isFinishing());
        unlock.pause().stop().destroy();

        ActivityController<GestureslockActivity> off = fromSwitch(setting, 1);
        // Turning the lock off also needs the saved pattern, so a wrong one leaves the screen
        // open.
        draw(off.get(), "12369");
        assertFalse(off.get().isFinishing());
        draw(off.get(), PATTERN);
        assertEquals("手势解锁已关闭", ShadowToast.getTextOfLatestToast());
        close(setting, off);
        assertEquals(R.mipmap.ic_switch_off, switchArt(setting));
    }
}
