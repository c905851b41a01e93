/*
 * Links RepertorySortingListFragment's two @BindView fields to the views in the given layout root
 * when constructed, and sets them back to null in unbind.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepertorySortingListFragment_ViewBinding implements Unbinder {
  private RepertorySortingListFragment target;

  @UiThread
  public RepertorySortingListFragment_ViewBinding(RepertorySortingListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given type.
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertorySortingListFragment target = this.target;
    // A second unbind throws; target is cleared first so the binding stops referring to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
