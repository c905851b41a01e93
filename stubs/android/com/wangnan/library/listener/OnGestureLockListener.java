// Stand-in for OnGestureLockListener of the GestureLockView library, written from the app's calls.
// A pattern is passed as the digits of its points in the order drawn (see GestureLockView).
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    void onStarted();

    void onProgress(String password);

    void onComplete(String password);
}
