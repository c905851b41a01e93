/*
 * Binds WalletDetailFragment's refresh layout, list and tv_left from the inflated root.
 */
package com.alritia.group.view.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's three views from the inflated root. There are no click bindings, so unbind
 * only clears fields.
 */
public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type; construction stops at
   * the first failure, leaving the earlier fields already set.
   */
  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
  }

  /**
   * Clears the three fields; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    WalletDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
    target.tv_left = null;
  }
}
