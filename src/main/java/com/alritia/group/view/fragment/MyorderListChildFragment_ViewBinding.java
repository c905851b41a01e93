/*
 * Connects MyorderListChildFragment's refresh layout and RecyclerView fields to views in the
 * inflated layout, failing through Utils if either is missing, and clears them again on unbind.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyorderListChildFragment_ViewBinding implements Unbinder {
  private MyorderListChildFragment target;

  public MyorderListChildFragment_ViewBinding(MyorderListChildFragment target, View source) {
    this.target = target;

    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyorderListChildFragment target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
