package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

/** Steps the team-area tests share: opening the screen a click started, reading lists and texts. */
final class TeamSteps {
    private TeamSteps() {
    }

    /** Logs in as the verified account 13800000001 and opens the main screen. */
    static MainActivity home() throws Exception {
        TestSupport.startServer();
        return Robolectric.buildActivity(MainActivity.class, TestSupport.logIn("13800000001", "123456")).setup().get();
    }

    /** The latest dialog shows a text that contains part. */
    static boolean dialogShows(String part) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findPart(d.getWindow().getDecorView(), part) != null;
    }

    static View findPart(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findPart(((ViewGroup) v).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the pay password into the open PayPasswordDialog and confirms it. */
    static void payPassword(String password) {
        View d = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) d.findViewById(R.id.et_pay_password)).setText(password);
        d.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a search box and presses Enter, as the keyboard does. */
    static void search(Activity activity, int id, String text) throws InterruptedException {
        TestSupport.waitForReplies();
        TextView box = activity.findViewById(id);
        box.setText(text);
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that from started last, which must be of the given class, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View page(FragmentActivity activity, int index) {
        java.util.List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.alritia.group.base.BaseFragment) pages.add(f); // not Glide's own
        }
        return pages.get(index).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list has at least n rows laid out. */
    static RecyclerView rows(View root, int id, int n) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        TestSupport.waitFor(n + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
            return list.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= n
                    && list.getChildCount() >= n;
        });
        TestSupport.waitForReplies();
        return list;
    }

    static void clickIn(RecyclerView list, int row, int id) throws InterruptedException {
        TestSupport.waitForReplies();
        View v = list.getChildAt(row);
        (id == 0 ? v : v.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitText(View root, int id, String want) throws InterruptedException {
        TestSupport.waitFor(want, () -> want.equals(text(root, id)));
    }
}
