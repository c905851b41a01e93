package com.alritia.group.util;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The app's shortcuts over XPopup.
 */
public class XPopUtils {

    private XPopUtils() {
    }

    public static class Builder {
        private final XPopup.Builder builder;

        public Builder(Context context) {
            builder = new XPopup.Builder(context);
        }

        /**
         * A centred message with a single confirm button and no cancel.
         */
        public BasePopupView asConfirmSingle(String title, String content, String confirmText, OnConfirmListener listener) {
            return builder.asConfirm(title, content, "", confirmText, listener, null, true);
        }
    }
}
