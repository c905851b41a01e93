// Stand-in for PopupInfo of the XPopup library: the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

public class PopupInfo {

    /**
     * Whether a popup's own buttons close it after their action.
     */
    public boolean autoDismiss = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    /**
     * Largest width / height of the popup content in pixels; 0 means no limit.
     */
    public int maxWidth;
    public int maxHeight;
}
