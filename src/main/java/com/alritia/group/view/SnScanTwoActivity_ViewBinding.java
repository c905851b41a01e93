/*
 * Binds the scan screen's title and flashlight views to SnScanTwoActivity fields and sends
 * debounced taps on iv_back to onViewClicked. The constructor resolves each view by id under a
 * root view and keeps the back view so unbind can detach its listener. unbind clears the fields
 * and may run only once.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class SnScanTwoActivity_ViewBinding implements Unbinder {
  private SnScanTwoActivity target;

  private View ivBackView;

  @UiThread
  public SnScanTwoActivity_ViewBinding(SnScanTwoActivity target) {
    // Uses the window's decor view, so setContentView must be called before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnScanTwoActivity_ViewBinding(final SnScanTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvFlashlight = Utils.findRequiredViewAsType(source, R.id.ivFlashlight, "field 'mIvFlashlight'", ImageView.class);
    // Only a listener is attached here, and no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnScanTwoActivity target = this.target;
    // Fails on a second unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mIvFlashlight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
