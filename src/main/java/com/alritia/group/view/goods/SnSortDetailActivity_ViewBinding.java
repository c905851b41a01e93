/*
 * Connects SnSortDetailActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and hooks the back and confirm views to onViewClicked
 * through debouncing listeners. unbind undoes this once, clearing the fields and listeners, and
 * throws if it is called again.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds SnSortDetailActivity's order texts and SN list, and routes the back and next taps to
 * onViewClicked.
 */
public class SnSortDetailActivity_ViewBinding implements Unbinder {
  private SnSortDetailActivity target;

  private View view7f0a01da;

  private View view7f0a0206;

  public SnSortDetailActivity_ViewBinding(SnSortDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SnSortDetailActivity_ViewBinding(final SnSortDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'", TextView.class);
    target.mTvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'", TextView.class);
    target.mRvSn = Utils.findRequiredViewAsType(source, R.id.rv_sn, "field 'mRvSn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01da = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on an earlier one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnSortDetailActivity target = this.target;
    // target is set to null straight after this check, so a second unbind becomes an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvGoodsTitle = null;
    target.mTvNum = null;
    target.mTvReceiver = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mRvSn = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
  }
}
