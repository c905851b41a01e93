/*
 * Connects the activity's layout views to its fields and routes taps on the back button to
 * onViewClicked. The one-argument constructor uses the window's decor view as the lookup root.
 * Both constructors fail if a required view is missing or of the wrong type. The back view is also
 * kept in its own field so unbind can remove its click listener later.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class ShopDetailInfoActivity_ViewBinding implements Unbinder {
  private ShopDetailInfoActivity target;

  /**
   * Held only so unbind can detach the click listener set on it.
   */
  private View ivBackClickView;

  public ShopDetailInfoActivity_ViewBinding(ShopDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailInfoActivity_ViewBinding(ShopDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops taps that repeat too quickly, then passes the view to
    // onViewClicked, whose switch matches the iv_back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.iv_copy_sn = Utils.findRequiredViewAsType(source, R.id.iv_copy_sn, "field 'iv_copy_sn'", ImageView.class);
    target.tvPosNo = Utils.findRequiredViewAsType(source, R.id.tv_pos_no, "field 'tvPosNo'", TextView.class);
    target.iv_copy_no = Utils.findRequiredViewAsType(source, R.id.iv_copy_no, "field 'iv_copy_no'", ImageView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    ShopDetailInfoActivity target = this.target;
    // Clearing target first makes any second call throw, so unbind runs at most once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvMerchantName = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvSn = null;
    target.iv_copy_sn = null;
    target.tvPosNo = null;
    target.iv_copy_no = null;
    target.tvMemo = null;
    target.rbConfirm = null;

    // Removing the listener lets go of the anonymous listener, which holds the activity passed to
    // the constructor.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
