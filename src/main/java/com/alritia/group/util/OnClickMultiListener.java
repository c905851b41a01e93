package com.alritia.group.util;

import android.view.View;

/**
 * A click listener that ignores repeated clicks: a click within MIN_CLICK_DELAY_TIME ms of the
 * last one it passed on (wall clock) is dropped.
 */
public abstract class OnClickMultiListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime = 0;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
