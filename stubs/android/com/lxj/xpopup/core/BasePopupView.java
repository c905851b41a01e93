// Stand-in for BasePopupView of the XPopup library, written from the app's calls: a FrameLayout
// holding the subclass's layout (getImplLayoutId), shown in a real Dialog. On the first show() the
// layout is inflated, then initPopupContent() and onCreate() run once.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean mCreated;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * The content layout; 0 when the popup builds its content in code.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Runs once, after the content layout is in place and before onCreate().
     */
    protected void initPopupContent() {
    }

    /**
     * Runs once, when the popup is first shown and its views can be found.
     */
    protected void onCreate() {
    }

    /**
     * Runs each time the popup starts to close, by dismiss(), back or a tap outside.
     */
    protected void beforeDismiss() {
    }

    /**
     * Where the dialog window sits on the screen.
     */
    int getWindowGravity() {
        return android.view.Gravity.CENTER;
    }

    int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            initPopupContent();
            onCreate();
        }
        if (mDialog == null) {
            mDialog = new Dialog(getContext()) {
                @Override
                public void dismiss() {
                    if (isShowing()) {
                        beforeDismiss();
                    }
                    super.dismiss();
                }
            };
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this, new ViewGroup.LayoutParams(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(getWindowGravity());
                window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.setCancelable(popupInfo.isDismissOnBackPressed);
        mDialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
        if (popupInfo.isDestroyOnDismiss) {
            // A later show() puts the (already created) content into a new dialog.
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            mDialog = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (popupInfo.maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > popupInfo.maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(popupInfo.maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        if (popupInfo.maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > popupInfo.maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(popupInfo.maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
