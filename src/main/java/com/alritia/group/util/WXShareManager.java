package com.alritia.group.util;

import android.content.Context;
import android.util.Log;

/**
 * The project's wrapper of sharing to WeChat (type 0: a chat, type 1: moments).
 * STAND-IN: the outside WeChat SDK is not part of this build; a share request is only logged.
 */
public class WXShareManager {

    private static final String TAG = "WXShareManager";

    private static WXShareManager instance;

    private WXShareManager() {
    }

    public static WXShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareManager();
        }
        return instance;
    }

    /**
     * Shares the local picture at the address given by FileUtils.getWxFileUri.
     */
    public void shareLocalImage(int type, String imageUri) {
        Log.i(TAG, "share stand-in: type " + type + ", image " + imageUri);
    }
}
