/*
 * Attaches the left category list and the right goods grid to the fragment's fields by id, and
 * clears them again in unbind. Each lookup throws if its view is missing from the layout or is not
 * a RecyclerView.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class EquipmentProcurementTwoFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementTwoFragment target;

  public EquipmentProcurementTwoFragment_ViewBinding(EquipmentProcurementTwoFragment target,
      View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentProcurementTwoFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvCommonList = null;
  }
}
