package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.QrCodeScanActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Steps the mall and order tests share: tabs, fragments inside pagers, next screens, screen results, dialogs. */
final class MallSteps {
    private MallSteps() {
    }

    /** Screens a test opened; closeAll destroys them, so their EventBus subscribers don't answer the next test. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Starts the test on a new default EventBus: screens other test classes left open stay subscribed to the old one,
     * and would otherwise answer this test's login with requests of their own.
     */
    static void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Logs in and opens the app's main screen on the given tab. */
    static MainActivity mainOnTab(String phone, int menuId) throws InterruptedException {
        MainActivity main = open(MainActivity.class, TestSupport.logIn(phone, "123456"));
        ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).setSelectedItemId(menuId);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The first fragment of the class (at any depth) whose arguments pass the test. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<Bundle> args) {
        T found = find(activity.getSupportFragmentManager(), type, args);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type, Predicate<Bundle> args) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && args.test(f.getArguments() == null ? new Bundle() : f.getArguments())) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type, args);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Brings the fragment's page (and its parents' pages) to the front of their pagers; only that page loads. */
    static void show(Fragment fragment) {
        if (fragment.getParentFragment() != null) {
            show(fragment.getParentFragment());
        }
        for (View v = fragment.getView(); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) v.getParent();
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    if (((FragmentPagerAdapter) pager.getAdapter()).getItem(i) == fragment) {
                        pager.setCurrentItem(i, false);
                    }
                }
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment's list, brought to the front once the app has handled its replies (a page shown while its list is
     * still loading asks for it again), when it shows at least one row and has handled that page's replies too.
     */
    static RecyclerView rows(Fragment fragment, int listId) throws InterruptedException {
        TestSupport.waitForReplies();
        show(fragment);
        RecyclerView list = fragment.getView().findViewById(listId);
        TestSupport.waitFor("rows", () -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && laidOut(list));
        TestSupport.waitForReplies();
        return list;
    }

    private static boolean laidOut(RecyclerView list) {
        return list.getChildCount() > 0 && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                && list.getChildAdapterPosition(list.getChildAt(0)) != RecyclerView.NO_POSITION;
    }

    /** Clicks a row once the list has laid out its latest data. */
    static void clickRow(RecyclerView list, int row) throws InterruptedException {
        TestSupport.waitFor("rows laid out", () -> laidOut(list) && list.getChildCount() > row);
        TestSupport.waitForReplies();
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that from started last, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started after " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Opens the screen caller started for a result, lets pick choose in it, and hands its result back to caller. */
    static void pickFor(Activity caller, Class<? extends Activity> type, Picker pick) throws InterruptedException {
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), request.getComponent().getClassName());
        Activity screen = open(type, request);
        pick.pick(screen);
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands text back to caller as the camera scanner it started (QrCodeScanActivity) would. */
    static void scanned(Activity caller, String text) {
        Intent request = shadowOf(caller).getNextStartedActivity();
        assertEquals(QrCodeScanActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    interface Picker {
        void pick(Activity screen) throws InterruptedException;
    }

    static void waitForText(Activity activity, int id, String text) throws InterruptedException {
        TextView view = activity.findViewById(id);
        TestSupport.waitFor(text, () -> text.contentEquals(view.getText()));
    }

    /** The latest dialog, once it is showing and holds the view. */
    static Dialog dialogWith(int id) throws InterruptedException {
        TestSupport.waitFor("dialog (last toast: " + ShadowToast.getTextOfLatestToast() + ")", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the pay password into the pay password sheet and confirms it; toasts shown before are forgotten. */
    static void payPassword(String password) throws InterruptedException {
        Dialog sheet = dialogWith(R.id.et_pay_password);
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText(password);
        ShadowToast.reset();
        sheet.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing text in the latest dialog. */
    static void clickInDialog(String text) throws InterruptedException {
        TestSupport.waitFor("dialog " + text, () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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

    /** The backend's order record. */
    static JsonObject order(String id) {
        for (JsonElement e : StubServer.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The newest order in the backend. */
    static JsonObject lastOrder() {
        int n = StubServer.data().getAsJsonArray("orders").size();
        return StubServer.data().getAsJsonArray("orders").get(n - 1).getAsJsonObject();
    }
}
