package com.alritia.group.util;

import android.view.View;

/**
 * A dialog built by DialogUtil, as its callbacks see it.
 */
public interface IDialog {

    void dismiss();

    interface OnBuildListener {
        /**
         * Called once the dialog's view is built, for the caller to wire its controls.
         */
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
