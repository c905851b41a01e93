/*
 * Static helpers built around session state kept in the SPUtils singleton. The "token" entry
 * decides whether the user is logged in, and reLogin and setLogout remove it together with other
 * user keys. Several getters read single flags from the same store. The customer-service id is
 * generated once and then persisted. The permission helpers check grants and, if any is missing,
 * show an explanation dialog whose confirm button asks the system for the permissions.
 */
package com.alritia.group.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.event.LogoutEvent;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.UIHelper;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CommonUtils {

    /**
     * Default request codes used by the one-argument permission overloads, so the activity's
     * permission-result callback can tell the two requests apart.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_CAMERA_STORAGE = 2;

    /**
     * 拨打电话
     */
    public static void callPhone(Context mContext, String phone) {
        if (EmptyUtils.isNotEmpty(phone)) {
            // ACTION_CALL places the call directly rather than opening the dialer, and the number
            // is trimmed first; an empty number does nothing.
            mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.trim())));
        }
    }

    /**
     * 系统拨号盘
     */
    public static void skipSystemDial(Context mContext, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // With an empty number the dialer still opens, just with nothing prefilled; unlike
        // callPhone, the number is not trimmed here.
        if (EmptyUtils.isNotEmpty(phone)) {
            intent.setData(Uri.parse("tel:" + phone));
        }
        mContext.startActivity(intent);
    }

    public static boolean isLogin() {
        // Logged in means a non-empty "token" entry; clearSpData removes it, so this turns false
        // after reLogin or setLogout.
        return !EmptyUtils.isEmpty(SPUtils.getInstance().getString("token", ""));
    }

    public static void reLogin() {
        // Passing true keeps the phone number, gesture password and gesture switch, so only
        // session-bound keys are dropped.
        clearSpData(true);
    }

    public static void setLogout(Context mContext) {
        // Order: clear the image cache, wipe all user keys, open MainActivity with "relogin" set,
        // then post LogoutEvent(1) for subscribers.
        AppCacheUtils.getInstance().clearImageAllCache(mContext);
        clearSpData(false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("relogin", true);
        ActivityTool.skipActivity(mContext, MainActivity.class, bundle);
        EventBus.getDefault().post(new LogoutEvent(1));
    }

    public static void clearSpData(boolean isRelogin) {
        // Only a full logout removes the device-bound phone and gesture-lock keys; neither path
        // removes "kf_user_id" or "key_order_flag", so those survive.
        if (!isRelogin) {
            SPUtils.getInstance().remove("key_phone");
            SPUtils.getInstance().remove("key_gesture_pwd");
            SPUtils.getInstance().remove("gesturelock_switch");
        }
        SPUtils.getInstance().remove("user_header");
        SPUtils.getInstance().remove("key_true_name");
        SPUtils.getInstance().remove("key_verify");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("auth");
        SPUtils.getInstance().remove("user_manager");
        SPUtils.getInstance().remove("user_visitor");
        SPUtils.getInstance().remove("user_hide_info");
        SPUtils.getInstance().remove("key_unread_num");
    }

    public static boolean getIsVisitor() {
        // A missing key yields "", so a user counts as a visitor only when the stored value is
        // exactly "1".
        return TextUtils.equals("1", SPUtils.getInstance().getString("user_visitor", ""));
    }

    public static boolean getIsHideInfo() {
        // Info is hidden only when the stored value is exactly "2".
        return TextUtils.equals("2", SPUtils.getInstance().getString("user_hide_info", ""));
    }

    public static boolean getIsVerify() {
        // The cast relies on "key_verify" holding a Boolean; after clearSpData the default false
        // applies.
        return (boolean) SPUtils.getInstance().get("key_verify", false);
    }

    /**
     * 是否购买了订单(是/否)
     */
    public static boolean getIsOrderFlag() {
        return TextUtils.equals("1", SPUtils.getInstance().getString("key_order_flag", ""));
    }

    public static boolean getIsUnread() {
        // Reads the unread count as an int; once clearSpData removes it, the default 0 makes this
        // false.
        return (int) SPUtils.getInstance().get("key_unread_num", 0) > 0;
    }

    public static String getKfUserId() {
        String render;
        // A logged-in user with a stored phone gets the phone as id; every other case falls back
        // to the persisted random id.
        if (isLogin()) {
            render = SPUtils.getInstance().getString("key_phone", "");
            if (TextUtils.isEmpty(render)) {
                render = getKfId();
            }
        } else {
            render = getKfId();
        }
        return render;
    }

    public static String getKfId() {
        String render = (String) SPUtils.getInstance().get("kf_user_id", "");
        if (TextUtils.isEmpty(render)) {
            // Builds nine random digits and prefixes "9", e.g. "042517386" becomes "9042517386",
            // so the id is always ten digits and starts with 9. It is stored so later calls return
            // the same value.
            StringBuilder s = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < 9; i++) {
                s.append(random.nextInt(10));
            }
            render = "9" + s;
            SPUtils.getInstance().put("kf_user_id", render);
        }
        return render;
    }

    public static String getKfUserName() {
        String name;
        // A stored true name is used only when the user is both logged in and verified; if no name
        // is stored, the generic verified label is used.
        if (isLogin() && getIsVerify()) {
            name = SPUtils.getInstance().getString("key_true_name", "实名用户");
        } else {
            name = "未实名用户";
        }
        return name;
    }

    /**
     * 存储
     **/
    public static boolean verifyStoragePermissionsStorage(Activity activity) {
        return verifyStoragePermissionsStorage(activity, REQUEST_EXTERNAL_STORAGE);
    }

    /**
     * 存储
     **/
    public static boolean verifyStoragePermissionsStorage(Activity activity, int requestCode) {
        // Check if we have read and write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either grant is missing, the method returns false right after showing the dialog. The
        // system's answer arrives later through the activity's permission callback, so the caller
        // must retry its action there.
        if (permission != PackageManager.PERMISSION_GRANTED || permissionStorage != PackageManager.PERMISSION_GRANTED) {
            UIHelper.showCommonRightBlueDialog(activity, "请允许示例应用使用“存储”权限", "为了给您提供优质的服务体验，我们请求您授权存储权限。主要提供下载等功能。您如果拒绝授权提供，将无法使用此功能，但不影响您使用APP的其他功能。", "取消", "确定", true, new ITwoClickListener() {
                @Override
                public void onOneClick(Object o) {
                    // Cancel only closes the dialog and sends no request.
                    PromptManager.closeCustomDialog();
                }

                @Override
                public void onTwoClick(Object o) {
                    // Confirm closes the dialog first, then requests both storage permissions with
                    // the caller's request code.
                    PromptManager.closeCustomDialog();
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            requestCode
                    );
                }
            });
            return false;
        }
        // True only when both permissions were already granted; no dialog is shown then.
        return true;
    }

    /**
     * 相机和存储
     **/
    public static boolean verifyStoragePermissionsCameraAnStorage(Activity activity) {
        return verifyStoragePermissionsCameraAnStorage(activity, REQUEST_CAMERA_STORAGE);
    }

    /**
     * 相机和存储
     **/
    public static boolean verifyStoragePermissionsCameraAnStorage(Activity activity, int requestCode) {
        // Check if we have camera, read and write permission
        int permissionCamera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int permissionStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionStoragew = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // All three permissions must be granted; if any is missing, the dialog shown mentions only
        // the camera, yet confirming requests the camera and both storage permissions together.
        if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionStorage != PackageManager.PERMISSION_GRANTED
                || permissionStoragew != PackageManager.PERMISSION_GRANTED) {
            UIHelper.showCommonRightBlueDialog(activity, "请允许示例应用使用“相机”权限", "为了给您提供优质的服务体验，我们请求您授权相机权限。主要提供扫描设备码、上传图片等功能。您如果拒绝授权提供，将无法使用此功能，但不影响您使用APP的其他功能。", "取消", "确定", true, new ITwoClickListener() {
                @Override
                public void onOneClick(Object o) {
                    PromptManager.closeCustomDialog();
                }

                @Override
                public void onTwoClick(Object o) {
                    PromptManager.closeCustomDialog();
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            requestCode
                    );
                }
            });
            return false;
        }
        return true;
    }
}
