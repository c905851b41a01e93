package com.alritia.group.util;

import android.app.Application;
import android.util.Log;

/**
 * The project's wrapper of the usage-statistics service.
 * STAND-IN: the outside statistics SDK is not part of this build; init only logs.
 */
public class UMengUtils {

    private static final String TAG = "UMengUtils";

    private UMengUtils() {
    }

    public static void init(Application application) {
        Log.i(TAG, "statistics stand-in initialised for " + application.getPackageName());
    }
}
