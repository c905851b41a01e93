/*
 * Binds the single RecyclerView field of MachinesManageFragment to rv_common_list, failing if that
 * view is missing or of another type, and nulls it on unbind. A second unbind throws because the
 * first one clears target.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MachinesManageFragment_ViewBinding implements Unbinder {
  private MachinesManageFragment target;

  @UiThread
  public MachinesManageFragment_ViewBinding(MachinesManageFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachinesManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
