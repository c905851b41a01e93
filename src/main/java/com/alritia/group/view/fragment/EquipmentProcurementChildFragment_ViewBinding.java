/*
 * Finds the fragment's two required views by id in the inflated layout, assigns them to its
 * fields, and clears them again in unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, and uses the quoted field name in its message.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquipmentProcurementChildFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementChildFragment target;

  public EquipmentProcurementChildFragment_ViewBinding(EquipmentProcurementChildFragment target,
      View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentProcurementChildFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mRvGoodsList = null;
  }
}
