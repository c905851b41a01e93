/*
 * ButterKnife binder for SnFeeDialog. It assigns the confirm text, message text and code input
 * fields, and sends clicks on both the confirm and close views to the same onViewClicked, which
 * tells them apart by id. unbind clears the fields and detaches both click listeners.
 */
package com.alritia.group.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class SnFeeDialog_ViewBinding implements Unbinder {
  private SnFeeDialog target;

  private View ivNexView;

  private View ivCloseView;

  public SnFeeDialog_ViewBinding(SnFeeDialog target) {
    this(target, target);
  }

  public SnFeeDialog_ViewBinding(final SnFeeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_nex, "field 'mIvNex' and method 'onViewClicked'");
    target.mIvNex = Utils.castView(view, R.id.iv_nex, "field 'mIvNex'", TextView.class);
    ivNexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    target.mEpcNum = Utils.findRequiredViewAsType(source, R.id.epc_num, "field 'mEpcNum'", EditPhoneCode.class);
    // The close view has no field in the dialog, so only its click is bound. The reference is kept
    // here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnFeeDialog target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNex = null;
    target.mTvContext = null;
    target.mEpcNum = null;

    ivNexView.setOnClickListener(null);
    ivNexView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
