package com.alritia.group;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Steps the service-area job tests share: open a screen from the home menu, follow a screen's next start, read lists. */
final class ServiceSteps {
    private ServiceSteps() {
    }

    /** Screens a test opened through these steps; closeAll destroys them, so their EventBus subscribers don't answer the next test. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Logs in as the verified test user 13800000001, opens the home tab and taps the home menu entry of that title; returns the screen it starts. */
    static Activity openFromHome(String title) throws InterruptedException {
        return openFromHome("13800000001", title);
    }

    /** The same for another account (password 123456). */
    static Activity openFromHome(String phone, String title) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn(phone, "123456")).setup();
        OPENED.add(controller);
        MainActivity main = controller.get();
        TestSupport.openMenu(main, title);
        return next(main);
    }

    /** Builds (created, started, resumed) the screen the activity started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the scanner screen the activity started last (of that class) with the result the scanner gives back. */
    static void answerScanner(Activity from, Class<? extends Activity> scanner, Intent result) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no scanner started", started);
        org.junit.Assert.assertEquals(scanner.getName(), started.getComponent().getClassName());
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, result);
    }

    /** Takes the gallery screen PictureSelector started off the started-screens queue (its result is handed back through its listener). */
    static void dropGallery(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            shadowOf(from).getNextStartedActivity();
        }
    }

    /** The first view under root showing exactly this text (or null). */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows that many rows (adapter items, not counting an empty view). */
    static RecyclerView rows(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        TestSupport.waitFor(count + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.getAdapter() != null && shownRows(list) == count;
        });
        return list;
    }

    /** Lays the list out again (rows rebind after a change) and taps the view of that id in the row. */
    static void tapRow(RecyclerView list, int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View item = list.getChildAt(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownRows(RecyclerView list) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter.getData().size();
    }
}
