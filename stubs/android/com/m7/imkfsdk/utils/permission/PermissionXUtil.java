// Stand-in for PermissionXUtil of the customer-service chat SDK (7moor): calls back at once when
// every permission is already granted; otherwise it asks the system for them and calls nothing.
package com.m7.imkfsdk.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {

    private static final int REQUEST_CODE = 0x4B46;

    public static void checkPermission(Activity activity, OnRequestCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.requestSuccess();
    }
}
