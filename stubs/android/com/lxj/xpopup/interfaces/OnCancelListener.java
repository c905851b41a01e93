// Stand-in for OnCancelListener of the XPopup library: the cancel button of XPopup.Builder.asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
