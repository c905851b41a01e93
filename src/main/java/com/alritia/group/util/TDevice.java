package com.alritia.group.util;

import android.content.res.Resources;

/**
 * Device measures.
 */
public class TDevice {

    private TDevice() {
    }

    /**
     * dp in pixels of this screen.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
