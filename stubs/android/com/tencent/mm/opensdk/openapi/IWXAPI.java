// Stand-in for IWXAPI of the WeChat open SDK (com.tencent.mm.opensdk), which is not part of this build.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to the WeChat app; false when it cannot. */
    boolean sendReq(BaseReq req);
}
