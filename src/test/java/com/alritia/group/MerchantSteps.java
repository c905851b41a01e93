package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.entity.RespBean;
import com.alritia.group.view.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the merchant and card job tests share: the home menu entry of a screen key, the next screen, lists. */
final class MerchantSteps {
    private MerchantSteps() {
    }

    /** Logs in as 13800000001 and opens the main screen once its home menu has arrived. */
    static MainActivity home() throws Exception {
        Intent intent = TestSupport.logIn("13800000001", "123456");
        assertNotNull("login", intent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home_menu);
        TestSupport.waitFor("home menu", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return main;
    }

    /** Clicks the home menu entry whose param is key (paging through the menu) and opens the screen it starts. */
    static <T extends Activity> T openFromHome(MainActivity main, String key, Class<T> screen) throws Exception {
        ViewPager pager = main.findViewById(R.id.vp_home_menu);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                RecyclerView list = (RecyclerView) pager.getChildAt(c);
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (key.equals(((RespBean.AppBean) adapter.getData().get(i)).getParam())) {
                        list.measure(0, 0);
                        list.layout(0, 0, 1000, 4000);
                        list.getChildAt(i).performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                        return next(main, screen);
                    }
                }
            }
        }
        fail("no home menu entry " + key);
        return null;
    }

    /** Starts the screen the activity asked for, after checking it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Rows shown by the list once the app has handled its replies, laid out so that every row has a view. */
    static RecyclerView rows(View list) throws InterruptedException {
        TestSupport.waitForReplies();
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    static int count(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in the newest dialog. */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ViewGroup group(View v) {
        return (ViewGroup) v;
    }

    /** Sets the year and month wheels of the newest picker dialog and confirms it. */
    static void pickMonth(java.time.YearMonth month) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        View[] ok = new View[1];
        collect(root, wheels, ok);
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        ok[0].performClick();
        idle();
    }

    private static void collect(View v, java.util.List<android.widget.NumberPicker> wheels, View[] ok) {
        if (v instanceof android.widget.NumberPicker) {
            wheels.add((android.widget.NumberPicker) v);
            return;
        }
        if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
            ok[0] = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, ok);
            }
        }
    }
}
