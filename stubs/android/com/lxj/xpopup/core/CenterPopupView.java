// Stand-in for CenterPopupView of the XPopup library: a popup whose dialog sits in the middle of the
// screen (see BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
