// Stand-in for BaseReq of the WeChat open SDK (com.tencent.mm.opensdk), which is not part of this build.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {

    public String transaction;

    public void toBundle(Bundle bundle) {
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
