/*
 * Binds TradeCateActivity's annotated fields to views in its layout and sends back-button clicks
 * to onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root.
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

public class TradeCateActivity_ViewBinding implements Unbinder {
  private TradeCateActivity target;

  private View ivBackView;

  public TradeCateActivity_ViewBinding(TradeCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeCateActivity_ViewBinding(final TradeCateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, and the quoted field and method names appear
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept in its own field so unbind can detach its listener after the target's
    // fields are cleared.
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradeCateActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvDate = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
