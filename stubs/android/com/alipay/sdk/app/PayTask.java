// Stand-in for PayTask of the Alipay SDK. Billing is not part of this build: every payment answers
// "failed" (resultStatus 4000), never "paid"; the order state comes from the app's own server.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Would run the payment of orderInfo; here it returns at once with the failed status.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
