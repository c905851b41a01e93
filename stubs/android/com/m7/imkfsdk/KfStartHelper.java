// Stand-in for KfStartHelper of the customer-service chat SDK (7moor). The chat service is not
// part of this build: starting a chat only logs who asked for it.
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;

public class KfStartHelper {

    private static final KfStartHelper INSTANCE = new KfStartHelper();

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The screen a chat would be started from.
     */
    public void setHelper(Activity activity) {
    }

    /**
     * Would open a chat session for the user with the service's access key; no service here.
     */
    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i("KfStartHelper", "no chat service; chat asked for by " + userName + " (" + userId + ")");
    }
}
