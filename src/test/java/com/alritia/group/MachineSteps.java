package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alritia.group.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import stubserver.StubServer;

/** Steps the machine and warehouse tests share: the home menu, finding rows by their text, the backend's machines. */
final class MachineSteps {
    private MachineSteps() {
    }

    /** Logs in as the verified agent and opens the home menu entry with this title; returns the screen it starts. */
    static <T extends Activity> T openFromHome(String title, Class<T> screen) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn("13800000001", "123456")).setup().get();
        TestSupport.openMenu(main, title);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen the activity started last, opened; it must be of this class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Waits until a view under root shows exactly this text, and returns it. */
    static View waitForText(View root, String text) throws InterruptedException {
        TestSupport.waitFor("text " + text, () -> withText(root, text) != null);
        return withText(root, text);
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row (the child of a RecyclerView) that holds this view. */
    static void clickRow(View inRow) throws InterruptedException {
        TestSupport.waitForReplies();
        View row = inRow;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id inside the list row that holds inRow. */
    static void clickInRow(View inRow, int id) throws InterruptedException {
        TestSupport.waitForReplies();
        View row = inRow;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) throws InterruptedException {
        TestSupport.waitForReplies();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a showing dialog that has a view with this id, and returns the newest such dialog. */
    static Dialog dialogWithId(int id) throws InterruptedException {
        return dialog("a dialog with " + id, d -> d.findViewById(id) != null);
    }

    /** Waits for a showing dialog that shows this text, and returns the newest such dialog. */
    static Dialog dialogWithText(String text) throws InterruptedException {
        return dialog("a dialog showing " + text, d -> withText(d.getWindow().getDecorView(), text) != null);
    }

    private static Dialog dialog(String what, Predicate<Dialog> which) throws InterruptedException {
        Supplier<Dialog> found = () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && which.test(shown.get(i))) {
                    return shown.get(i);
                }
            }
            return null;
        };
        TestSupport.waitFor(what, () -> found.get() != null);
        return found.get();
    }

    /** Who holds the machine now (its owner's phone, or "" while it is warehouse stock), and its warehouse. */
    static String owner(String sn) {
        for (com.google.gson.JsonElement e : StubServer.data().getAsJsonArray("machines")) {
            if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return e.getAsJsonObject().get("phone").getAsString() + "@" + e.getAsJsonObject().get("repertory_id").getAsString();
            }
        }
        return null;
    }
}
