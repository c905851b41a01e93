// Stand-in for OnConfirmListener of the XPopup library, written from the app's calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {

    void onConfirm();
}
