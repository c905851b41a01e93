package com.alritia.group.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alritia.group.base.MyApplication;
import com.alritia.group.view.login.LoginActivity;

/**
 * Starting screens.
 */
public class ActivityTool {

    private ActivityTool() {
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    /**
     * Starts the screen with the bundle as its extras. A context that is not an activity starts
     * it in a new task.
     */
    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipActivityForResult(Activity activity, Class<?> goal, int requestCode) {
        skipActivityForResult(activity, goal, null, requestCode);
    }

    public static void skipActivityForResult(Activity activity, Class<?> goal, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the login screen.
     */
    public static void skipLogin(Context context) {
        skipActivity(context, LoginActivity.class);
    }

    /**
     * The class name of the activity created last and not yet destroyed, or "" when there is none.
     */
    public static String getTopActivity(Context context) {
        if (MyApplication.mTaskActivityList.isEmpty()) {
            return "";
        }
        Activity top = MyApplication.mTaskActivityList.get(MyApplication.mTaskActivityList.size() - 1);
        return top.getClass().getName();
    }
}
