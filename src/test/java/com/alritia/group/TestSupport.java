package com.alritia.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import com.alritia.group.view.MainActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import com.alritia.group.view.login.LoginActivity;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the job tests: the backend replacement on the app's own address, waiting for replies, logging in. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts (once) and resets the backend replacement on the port of the app's base_url setting. The screens of
     * earlier tests in this sandbox stay registered on EventBus's static default bus, so each test gets a new one;
     * PictureSelector ignores a picker opened within 800 ms (real time) of the last one, so that clock starts over.
     */
    static void startServer() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.set(null, 0L);
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        if (!StubServer.running()) {
            StubServer.start(port);
        }
        StubServer.reset();
    }

    /** Takes the backend away, as a dead network would; the next startServer brings it back. */
    static void stopServer() {
        StubServer.stop();
    }

    /**
     * Runs the main looper, 10 ms of its clock at a time, until the condition holds: replies arrive on Rx's io
     * threads and post back to it, and screens post delayed work.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen and returns the intent it starts. */
    static Intent logIn(String phone, String password) throws InterruptedException {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        type(activity, R.id.et_username, phone);
        type(activity, R.id.et_password, password);
        ShadowToast.reset();
        click(activity, R.id.rb_login);
        // a refusal is a toast once the loading dialog is gone (a late toast of an earlier test's screen comes sooner)
        waitFor("login reply", () -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the home menu entry with this title, paging the menu until it shows. */
    static void openMenu(MainActivity main, String title) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.vp_home_menu);
        waitFor("home menu", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View entry = shown(pager, title);
            if (entry != null) {
                while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
                entry.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no home menu entry " + title);
    }

    private static View shown(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
