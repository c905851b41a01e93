/*
 * Sets up the whole process. Static defaults give each SmartRefreshLayout a classic header and
 * footer, and onCreate initializes MultiDex, MMKV, the preferences helper and AppUtils. In the
 * main process only, it registers lifecycle callbacks that track live activities and a count of
 * started ones. A foreground listener is installed the first time an activity starts while more
 * than one activity is live, or while the only one is not the splash screen. From the second
 * foreground event on, it opens the gesture-lock screen if the switch is on, no photo flow is
 * marked, and the top screen is neither login nor gesture lock.
 */
package com.alritia.group.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alritia.group.R;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.view.login.GestureslockActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class MyApplication extends Application {

    private static Context context;
    /**
     * Activities are added on create and removed on destroy, so the list holds the live activities
     * in creation order.
     */
    public static ArrayList<Activity> mTaskActivityList = new ArrayList<>();
    /**
     * Started minus stopped activities; it is static and is updated only where the callbacks are
     * registered.
     */
    private static int mActivityCount = 0;
    public boolean isForeground;
    private boolean isFirstOne = true;
    private boolean isFirstTwo = true;

    public static Context getContext() {
        return context;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // These colors apply to each layout that receives the default header.
                layout.setPrimaryColorsId(R.color.app_white, R.color.color_70); //全局设置主题颜色
                return new ClassicsHeader(AppUtils.getAppContext());
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(AppUtils.getAppContext());
                // This writes a static field, so the no-more-data text is blank for all
                // ClassicsFooter instances, not just this one.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "  ";
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter.setDrawableSize(11);
            }
        });
    }

    private Application.ActivityLifecycleCallbacks mActivitylifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            mTaskActivityList.add(activity);
        }

        @Override
        public void onActivityStarted(final Activity activity) {
            mActivityCount++;
            if (mActivityCount > 0) {
                // When the only live activity is the splash screen, the install waits for a later
                // start; isFirstOne limits the install to one time.
                if (mTaskActivityList.size() == 1) {
                    if (!TextUtils.equals("view.SplashActivity", mTaskActivityList.get(0).getLocalClassName())) {
                        if (isFirstOne) {
                            isFirstOne = false;
                            initAppStatusListener();
                        }
                    }
                } else {
                    if (isFirstOne) {
                        isFirstOne = false;
                        initAppStatusListener();
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mTaskActivityList.remove(activity);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MultiDex.install(this);
        MMKV.initialize(this);
        // Preferences use a file named after the package plus "_preference"; the gesture-lock
        // switch and photo flag read below come from it.
        SPUtils.init(context, context.getPackageName() + "_preference", Context.MODE_MULTI_PROCESS);
        AppUtils.init(this);
        initUMeng();
        // Other processes of the app stop here, so only the main process tracks activities and can
        // show the gesture lock. If the name cannot be read, getProcessName returns the main name
        // and registration goes ahead.
        if (!TextUtils.equals(getProcessName(this), "com.alritia.group")) {//判断不等于默认进程名称
            return;
        }
        registerActivityLifecycleCallback(mActivitylifecycleCallbacks);
    }

    private void initAppStatusListener() {
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                //在后台  then  进入前台
                if (isFirstTwo) {
                    // The first foreground event after the listener is installed is skipped; only
                    // later returns from the background can show the lock.
                    isFirstTwo = false;
                } else {
                    // Both flags default to false when absent, and the casts expect stored
                    // Booleans.
                    boolean takephoto = (Boolean) SPUtils.getInstance().get("takephoto", false);
                    if (!ActivityTool.getTopActivity(context).equals("com.alritia.group.view.login.LoginActivity") &&
                            !takephoto &&
                            !ActivityTool.getTopActivity(context).equals("com.alritia.group.view.login.GestureslockActivity")) {
                        if ((Boolean) SPUtils.getInstance().get("gesturelock_switch", false)) {
                            Intent intent = new Intent(context, GestureslockActivity.class);
                            // NEW_TASK is needed because the start comes from the application
                            // context, not from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onBecameBackground() {
            }
        });
    }

    private String getProcessName(Context context) {

        try {
            int pid = android.os.Process.myPid();
            // 加载/proc/pid/cmdline文件可以获得进程的名字
            File cmdline = new File("/proc/" + pid + "/cmdline");
            BufferedReader processName = new BufferedReader(new FileReader(cmdline));
            // cmdline ends in NUL bytes, which trim strips because it removes every character at
            // or below a space.
            String pid_name = processName.readLine().trim();
            processName.close();
            return pid_name;

        } catch (Exception e) {
            // Any read failure, including an empty file that makes readLine return null, lands
            // here, and the main process name is returned.
            e.printStackTrace();
        }
        return "com.alritia.group";
    }

    public static int getActivityCount() {
        return mActivityCount;
    }

    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private void initUMeng() {
    }
}
