package com.alritia.group.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's picture cache.
 */
public class AppCacheUtils {

    private static final AppCacheUtils instance = new AppCacheUtils();

    private AppCacheUtils() {
    }

    public static AppCacheUtils getInstance() {
        return instance;
    }

    /**
     * Clears Glide's memory cache now and its disk cache on a background thread.
     */
    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
