/*
 * Shares a local picture to WeChat. The constructor registers the app id from the wx_app_id string
 * with the SDK. shareLocalImage checks that WeChat is installed, wraps the picture path in an
 * image message and sends it to a chat or to moments. If either the install check or the send
 * fails, a centred toast is shown and nothing more is done. One instance is kept, and it is
 * rebuilt whenever the application context differs.
 */
package com.alritia.group.util;

import android.content.Context;
import android.util.Log;

import com.alritia.group.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The project's wrapper of sharing to WeChat (type 0: a chat, type 1: moments) through the WeChat open SDK
 * (com.tencent.mm.opensdk:wechat-sdk-android from Maven Central).
 */
public class WXShareManager {

    private static final String TAG = "WXShareManager";

    private static WXShareManager instance;

    private final Context context;
    private final IWXAPI api;

    private WXShareManager(Context context) {
        this.context = context;
        String appId = context.getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    public static WXShareManager getInstance(Context context) {
        // The instance is compared against and built from the application context, so an activity
        // passed in is never held by it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WXShareManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Shares the local picture at the address given by FileUtils.getWxFileUri.
     */
    public void shareLocalImage(int type, String imageUri) {
        Log.i(TAG, "share: type " + type + ", image " + imageUri);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showCenterToast4Api("您还未安装微信客户端");
            return;
        }
        WXImageObject image = new WXImageObject();
        image.setImagePath(imageUri);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-stamped transaction, for example img followed by the current milliseconds, tells
        // one request's reply apart from another's.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = new WXMediaMessage(image);
        // Any type other than 1 goes to a chat, so both 0 and unknown values share to a
        // conversation.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // False means the request never reached WeChat. True only means it was handed over, not
        // that the user finished sharing.
        if (!api.sendReq(req)) {
            ToastUtils.showCenterToast4Api("分享失败");
        }
    }
}
