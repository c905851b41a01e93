// Stand-in for SendMessageToWX of the WeChat open SDK (com.tencent.mm.opensdk), which is not part of this build.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** A chat. */
        public static final int WXSceneSession = 0;
        /** Moments. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("_wxapi_sendmessagetowx_req_scene", scene);
            if (message != null && message.mediaObject instanceof WXImageObject) {
                bundle.putString("_wximageobject_imagePath", ((WXImageObject) message.mediaObject).imagePath);
            }
        }
    }
}
