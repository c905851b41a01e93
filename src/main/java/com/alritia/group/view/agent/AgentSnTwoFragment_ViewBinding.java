/*
 * Fills a fragment's refresh layout and list fields from a root view that the caller supplies.
 * There is no decor-view constructor, so the fragment must pass its own inflated view. unbind
 * nulls both fields and throws if it is called twice.
 */
package com.alritia.group.view.agent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds only the refresh layout and the list. Row clicks go through the adapter instead.
 */
public class AgentSnTwoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as spent.
   */
  private AgentSnTwoFragment target;

  public AgentSnTwoFragment_ViewBinding(final AgentSnTwoFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentSnTwoFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
