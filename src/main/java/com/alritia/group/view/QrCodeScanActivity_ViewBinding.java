/*
 * Binds QrCodeScanActivity's title text and flashlight icon, and routes back-icon taps to
 * onViewClicked through a debouncing listener. The one-argument constructor searches the whole
 * window decor view. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time. unbind clears the fields and the listener, and may run only once.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class QrCodeScanActivity_ViewBinding implements Unbinder {

    private QrCodeScanActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View ivBackView;

    public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeScanActivity_ViewBinding(final QrCodeScanActivity target, View source) {
        this.target = target;

        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mIvFlashlight = Utils.findRequiredViewAsType(source, R.id.ivFlashlight, "field 'mIvFlashlight'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeScanActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mIvFlashlight = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
