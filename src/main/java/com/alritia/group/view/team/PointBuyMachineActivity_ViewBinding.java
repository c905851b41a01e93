/*
 * Binds PointBuyMachineActivity's fields to views found under a root view and routes clicks on the
 * add, minus, back and recipient-row views to the activity's onViewClicked. The add and minus
 * views serve as both fields and click targets. The back and recipient row are click-only. The
 * confirm button is bound as a field with no listener. unbind nulls every field and detaches the
 * four listeners, and it may run only once.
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

public class PointBuyMachineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private PointBuyMachineActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View ivNumAddView;

  private View ivNumMinusView;

  private View ivBackView;

  private View rlCheckedUserView;

  public PointBuyMachineActivity_ViewBinding(PointBuyMachineActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointBuyMachineActivity_ViewBinding(final PointBuyMachineActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view is
    // not the stated class.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView checks that the found view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onViewClicked'");
    target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
    ivNumAddView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_num_minus, "field 'ivNumMinus' and method 'onViewClicked'");
    target.ivNumMinus = Utils.castView(view, R.id.iv_num_minus, "field 'ivNumMinus'", ImageView.class);
    ivNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBuyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_price, "field 'mTvBuyGoodsPrice'", TextView.class);
    target.tvCheckedUser = Utils.findRequiredViewAsType(source, R.id.tv_checked_user, "field 'tvCheckedUser'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // No click listener is attached here, because the activity sets one on rbConfirm after a
    // recipient is chosen.
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recipient row has no field, only a click route that opens the search screen.
    view = Utils.findRequiredView(source, R.id.rl_checked_user, "method 'onViewClicked'");
    rlCheckedUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointBuyMachineActivity target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mIvGoodsImage = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.ivNumAdd = null;
    target.tvGoodsNum = null;
    target.ivNumMinus = null;
    target.mTvBuyGoodsPrice = null;
    target.tvCheckedUser = null;
    target.mTvTotalPrice = null;
    target.rbConfirm = null;

    // The listeners capture the activity, so detaching them drops that reference.
    ivNumAddView.setOnClickListener(null);
    ivNumAddView = null;
    ivNumMinusView.setOnClickListener(null);
    ivNumMinusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCheckedUserView.setOnClickListener(null);
    rlCheckedUserView = null;
  }
}
