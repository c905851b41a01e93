// Stand-in for BottomPopupView of the XPopup library: a popup whose dialog sits at the bottom of the
// screen at full width (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
