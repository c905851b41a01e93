/*
 * Links ZHCardFragment's refresh layout and RecyclerView fields to the views in the given layout
 * root when constructed, and sets both back to null in unbind.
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

public class ZHCardFragment_ViewBinding implements Unbinder {
  private ZHCardFragment target;

  @UiThread
  public ZHCardFragment_ViewBinding(ZHCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHCardFragment target = this.target;
    // Unbinding twice throws; target is nulled first so the binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
