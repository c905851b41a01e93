/*
 * Binds TradeSnActivity's five view fields by id and routes back-button clicks to onViewClicked.
 * unbind clears the fields and detaches that click listener.
 */
package com.alritia.group.view.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeSnActivity_ViewBinding implements Unbinder {
  private TradeSnActivity target;

  private View ivBackView;

  public TradeSnActivity_ViewBinding(TradeSnActivity target) {
    // When no root is given, the activity's window decor view is used, so every id must exist in
    // the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TradeSnActivity_ViewBinding(final TradeSnActivity target, View source) {
    this.target = target;

    View view;
    // Fails when iv_back is missing, and the message names both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove its listener after the field on the target is cleared.
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradeSnActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvDate = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removing the listener stops the back view from keeping a reference to the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
