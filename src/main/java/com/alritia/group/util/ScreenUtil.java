/*
 * Gives the screen width in pixels from the display metrics of the context's resources.
 */
package com.alritia.group.util;

import android.content.Context;

public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
