package com.alritia.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import com.alritia.group.view.MainActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.robolectric.RuntimeEnvironment;

import com.alritia.group.view.login.LoginActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.DisposableSubscriber;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the job tests: the backend replacement on the app's own address, waiting for replies, logging in. */
final class TestSupport {
    private TestSupport() {
    }

    /** The app's requests whose reply it has not handled yet (see track). */
    private static final Set<Object> PENDING = ConcurrentHashMap.newKeySet();

    /**
     * Starts (once) and resets the backend replacement on the port of the app's base_url setting. The screens of
     * earlier tests in this sandbox stay registered on EventBus's static default bus, so each test gets a new one;
     * PictureSelector ignores a picker opened within 800 ms (real time) of the last one, so that clock starts over;
     * FileProvider keeps the folders of the first test that used it, so each test's own folders are read again.
     * The app's requests are noted from here on, for waitForReplies.
     */
    static void startServer() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.set(null, 0L);
        Field providerFolders = FileProvider.class.getDeclaredField("sCache");
        providerFolders.setAccessible(true);
        ((Map<?, ?>) providerFolders.get(null)).clear();
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        if (!StubServer.running()) {
            StubServer.start(port);
        }
        StubServer.reset();
        PENDING.clear();
        RxJavaPlugins.setOnFlowableSubscribe(TestSupport::track);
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

    /**
     * Taps a send-code button and waits for the toast the screen shows for the reply, so that reply can't come after
     * the next step's; returns the code the backend sent to the phone.
     */
    static String sendCode(View button, String phone, String toast) throws InterruptedException {
        ShadowToast.reset();
        button.performClick();
        waitForToast(toast);
        return StubServer.lastSmsCode(phone);
    }

    /**
     * Waits until the app has handled the reply to every request it has sent (filled its list, shown its toast,
     * hidden its progress dialog), so the next tap or search can't be overtaken by an earlier reply. Posted work
     * runs first, as a list's request for its next page is posted when it binds its last row.
     */
    static void waitForReplies() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the app's replies", PENDING::isEmpty);
    }

    /**
     * Notes each request of the app (a Flowable its presenters and dialogs subscribe to with their own
     * DisposableSubscriber) until it ends on the main thread, after the app's handler, or is cancelled.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Subscriber track(Flowable source, Subscriber app) {
        if (!(app instanceof DisposableSubscriber) || !app.getClass().getName().startsWith("com.alritia.group.")) {
            return app;
        }
        Object request = new Object();
        PENDING.add(request);
        return new FlowableSubscriber() {
            @Override
            public void onSubscribe(Subscription upstream) {
                app.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                        upstream.request(n);
                    }

                    @Override
                    public void cancel() {
                        PENDING.remove(request);
                        upstream.cancel();
                    }
                });
            }

            @Override
            public void onNext(Object reply) {
                app.onNext(reply);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    app.onError(e);
                } finally {
                    PENDING.remove(request);
                }
            }

            @Override
            public void onComplete() {
                try {
                    app.onComplete();
                } finally {
                    PENDING.remove(request);
                }
            }
        };
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Presses the action key that the soft keyboard shows for the box (its imeOptions), as the keyboard does: through
     * the box's input connection, with the box focused in a focused window, so that the key events the framework sends
     * for the action reach it.
     */
    static void pressKeyboardAction(TextView box) {
        box.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(box.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo keyboard = new EditorInfo();
        box.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small PNG file of this name in the screen's cache folder, as the picture picker hands a picked one back. */
    static LocalMedia picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    /** Whether the picture address handed to WeChat is a content address that reads as a non-empty file. */
    static boolean weChatCanRead(String address) {
        Uri uri = Uri.parse(address);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return "content".equals(uri.getScheme()) && in.read() >= 0;
        } catch (IOException e) {
            return false;
        }
    }

    /** Taps the view once the app has handled its earlier replies. */
    static void click(Activity activity, int id) throws InterruptedException {
        waitForReplies();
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
        // the reply is handled once the screen's own loading dialog is gone (a refusal is a toast then)
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("login reply", () -> shadowOf(activity).peekNextStartedActivity() != null || !loading.isShowing());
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
