package com.alritia.group.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts on the application context.
 */
public class ToastUtils {

    /**
     * Shown by showCenterToast4Api when a failed reply carries no message.
     */
    public static final String DEFAULT_API_ERROR = "网络异常，请稍后重试";

    private static Toast sSingleToast;

    private ToastUtils() {
    }

    /**
     * A centred toast for a reply's message; an empty message shows DEFAULT_API_ERROR.
     */
    public static void showCenterToast4Api(String msg) {
        String text = TextUtils.isEmpty(msg) ? DEFAULT_API_ERROR : msg;
        Toast toast = Toast.makeText(AppUtils.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(String msg) {
        Toast.makeText(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A centred toast that replaces the one this method showed before.
     */
    public static void showCenterSingleToast(String msg) {
        if (sSingleToast != null) {
            sSingleToast.cancel();
        }
        sSingleToast = Toast.makeText(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
        sSingleToast.setGravity(Gravity.CENTER, 0, 0);
        sSingleToast.show();
    }
}
