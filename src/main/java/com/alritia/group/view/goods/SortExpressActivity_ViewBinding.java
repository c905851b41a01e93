/*
 * Connects SortExpressActivity's views to its fields and sends clicks on the back, confirm, copy
 * and scan views to its onViewClicked, then undoes this in unbind. The constructor finds each view
 * under a root view, casts it where a field needs it, and keeps the clickable views so their
 * listeners can be removed later. unbind must run at most once per instance, because a second call
 * throws.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class SortExpressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the check that rejects a second unbind.
   */
  private SortExpressActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners without looking the
   * views up again.
   */
  private View ivBackView;

  private View tvConfirmView;

  private View ivCopyView;

  private View ivScanView;

  public SortExpressActivity_ViewBinding(SortExpressActivity target) {
    // With no root given, the lookup searches the whole window through the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SortExpressActivity_ViewBinding(final SortExpressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores quick repeated clicks and then forwards the view to the
    // activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'", TextView.class);
    target.mTvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'", TextView.class);
    target.mEtExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'mEtExpressNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Copy and scan have no field in the activity, so they are only looked up to attach a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call fails at the check above
    // instead of touching views again.
    this.target = null;

    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.mRlTopParent = null;
    target.mTvReceiver = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mEtExpressNo = null;
    target.mTvConfirm = null;

    // Removing each listener drops the anonymous listener that holds a reference to the old
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
