/*
 * Robolectric tests that open MainActivity's Mine fragment and check its header, the
 * SettingActivity started from it, and the pages whose URLs that screen hands to WebviewActivity.
 * Each test starts the stub server in setUp. It then builds a logged-in MainActivity, either
 * through main or from a TestSupport.logIn intent, and calls openMine before reading views.
 * Replies that arrive later are awaited with TestSupport.waitFor, which takes a label and a
 * condition. The static helpers openMine, fragment, main and text are package-visible rather than
 * private.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.WebviewActivity;
import com.alritia.group.view.fragment.MainFragment;
import com.alritia.group.view.fragment.MineFragment;
import com.alritia.group.view.setting.SettingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.net.HttpURLConnection;
import java.net.URL;

/** The Mine tab's header and version line, and job 17: settings' cache, about, privacy and unsubscribe entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any logIn call that test makes.
        TestSupport.startServer();
    }

    /** Logs in, opens MainActivity and its Mine tab; returns the Mine tab's root view. */
    static View openMine(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).setSelectedItemId(R.id.menu_contacts);
        // Runs whatever the selection queued on the main looper, such as a fragment transaction,
        // so that MineFragment is in the fragment manager with a view when fragment() looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, MineFragment.class).getView();
    }

    /**
     * Returns the first fragment of the given type, subclasses included through isInstance, among
     * those held by the activity's support FragmentManager. Child fragment managers are not
     * searched. If none matches, the test fails with an AssertionError built from the simple name,
     * e.g. "no MineFragment".
     */
    static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static MainActivity main(String phone) throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned, so its views are attached when the test reads them.
        return Robolectric.buildActivity(MainActivity.class, TestSupport.logIn(phone, "123456")).setup().get();
    }

    @Test
    public void headerShowsNameCodeAndLevelBelowTheStatusBarAndTheVersion() throws Exception {
        // The name, level and recommend code asserted below are what the stub returns for this
        // phone.
        MainActivity main = main("13800000002");
        View mine = openMine(main);
        TextView name = mine.findViewById(R.id.tv_user_name);
        TextView code = mine.findViewById(R.id.tv_recommend_code);
        TextView level = mine.findViewById(R.id.tv_user_level_top);
        // The wait needs both the text and a non-zero width, so it passes only once the reply has
        // been applied and layout has measured the views. Checking the text alone could pass while
        // the views were still unmeasured or gone.
        TestSupport.waitFor("Mine header", () -> "李华".contentEquals(name.getText()) && "V1".contentEquals(level.getText())
                && name.getWidth() > 0 && level.getWidth() > 0);
        assertEquals("100002", code.getText().toString());
        assertTrue(code.getWidth() > 0);
        assertEquals("版本号: v1.1.0", ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());

        // fragment() fails the test if MainFragment has left the fragment manager after the tab
        // switch, so the home header is checked on a live view.
        View home = fragment(main, MainFragment.class).getView();
        for (View tab : new View[]{mine, home}) {
            ViewGroup top = tab.findViewById(R.id.rl_top);
            // A positive top padding on rl_top is what moves the header content below the status
            // bar.
            assertTrue(top.getPaddingTop() > 0);
            View row = (View) tab.findViewById(R.id.civ_user_header).getParent();
            // getTop is measured from the row's own parent. Equality with rl_top's padding
            // therefore means the avatar row starts right at the padded edge, e.g. a padding of 72
            // needs a row top of 72.
            assertEquals(top.getPaddingTop(), row.getTop());
        }
    }

    /** With no network the replies come back empty; the Mine tab keeps its placeholders instead of crashing. */
    @Test
    public void mineTabOpensWithTheNetworkLost() throws Exception {
        // The login intent is taken while the server is still up, and only then is the server
        // stopped. The activity therefore starts logged in, but its later requests find no server.
        Intent start = TestSupport.logIn("13800000002", "123456");
        TestSupport.stopServer();
        // Collects any error sent to the global RxJava handler during the test; the list must stay
        // empty.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // where a device would crash the app
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
            View mine = openMine(main);
            TestSupport.waitForReplies();
            // Comparing the list's toString with "[]" makes a failure print every collected
            // throwable.
            assertEquals("[]", crashes.toString());
            // With no user-center data the name view keeps its placeholder text.
            assertEquals("未登录", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        } finally {
            // Doing the reset in finally returns RxJava to its default handling even when an
            // assertion fails, so the collecting handler cannot reach later tests in the same JVM.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void settingsClearTheCacheOpenAboutAndPrivacyAndShowTheUnsubscribeContact() throws Exception {
        MainActivity main = main("13800000001");
        openMine(main);
        // A visible level view is taken as the sign that the user-center reply has been applied
        // before the settings entry is clicked.
        TestSupport.waitFor("user_center", () -> main.findViewById(R.id.tv_user_level_top).getVisibility() == View.VISIBLE);
        TestSupport.click(main, R.id.rl_setting);
        // Robolectric records started activities rather than launching them, so the recorded
        // intent is taken from the shadow and built into a SettingActivity by hand.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        String picture = setting.getString(R.string.base_url) + "files/avatar.png";
        // With onlyCached false, this downloads the avatar into Glide's disk cache and then
        // confirms that a cache-only load finds it, so the clear below has something to remove.
        assertTrue(fromDiskCache(setting, picture, false));
        TestSupport.click(setting, R.id.rl_clear_cache);
        TestSupport.waitForToast("清除成功");
        // The cache-only lookup is polled rather than checked once, since the cache may still hold
        // the file when the toast appears.
        TestSupport.waitFor("disk cache emptied", () -> !fromDiskCache(setting, picture, true));

        TestSupport.click(setting, R.id.rl_about);
        // getNextStartedActivity removes the intent it returns, so each click here is followed by
        // exactly one read of the next start.
        assertServedPage(shadowOf(setting).getNextStartedActivity(), "关于我们");
        TestSupport.click(setting, R.id.rl_privacy);
        assertServedPage(shadowOf(setting).getNextStartedActivity(), "隐私保护政策");

        TestSupport.click(setting, R.id.rl_unsubscribe);
        // The dialog opened by the unsubscribe click, taken as the most recent one Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is gathered from every TextView under the dialog's decor view, so the contact
        // line is found wherever the layout places it.
        assertTrue(text(dialog.getWindow().getDecorView()).contains("请联系陈经理"));
    }

    /** Whether Glide finds the picture in its disk cache; unless onlyCached, it downloads it there first. */
    private static boolean fromDiskCache(Context context, String url, boolean onlyCached) {
        try {
            // downloadOnly resolves to the cached File. onlyRetrieveFromCache(true) makes Glide
            // fail instead of fetching when the file is not on disk.
            FutureTarget<File> f = Glide.with(context).downloadOnly().load(url).onlyRetrieveFromCache(onlyCached).submit();
            TestSupport.waitFor("Glide", f::isDone);
            // get() is only called once the future is done, so it returns or throws at once.
            f.get(); // throws when the picture is not there
            // After a real download, the method recurses once with onlyCached true. A true result
            // therefore means the file can be read from the cache alone, and a download that was
            // fetched but not stored gives false.
            return onlyCached || fromDiskCache(context, url, true);
        } catch (ExecutionException e) {
            // A failed load, a cache miss included, arrives as ExecutionException and is reported
            // as false.
            return false;
        } catch (InterruptedException e) {
            // An interrupt says nothing about the cache, so it fails the test instead.
            throw new AssertionError(e);
        }
    }

    /** The intent opens WebviewActivity on a page the backend serves, whose text has the given words. */
    private static void assertServedPage(Intent intent, String words) throws Exception {
        // The intent must target WebviewActivity by class name; the page address travels in its
        // KEY_URL extra.
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra(WebviewActivity.KEY_URL);
        // The URL must point at the local stub server, and the URL itself is the failure message.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        // The page is fetched over plain HTTP, apart from any WebView, to check that the backend
        // serves it with status 200.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            // The body is decoded as UTF-8 so the Chinese heading can be matched.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains(words));
        }
        // Last, WebviewActivity is built from the same intent, so the test fails if the screen
        // throws while starting.
        Robolectric.buildActivity(WebviewActivity.class, intent).setup();
    }

    /**
     * Walks the tree depth first in child order and appends each TextView's text plus a newline.
     * Subclasses such as Button count as TextViews, and views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
