// Stand-in for MMKV (Tencent's key-value store): its native library does not load on the JVM. The
// app only initialises it, so this stand-in only names the folder it would keep its files in.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /**
     * Returns the root folder of the store (files/mmkv of the app).
     */
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
