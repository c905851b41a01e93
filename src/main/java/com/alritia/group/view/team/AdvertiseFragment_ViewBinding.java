/*
 * ButterKnife view binding for AdvertiseFragment: it looks up the required list view in the given
 * root, and unbind clears the field.
 */
package com.alritia.group.view.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class AdvertiseFragment_ViewBinding implements Unbinder {
  private AdvertiseFragment target;

  public AdvertiseFragment_ViewBinding(AdvertiseFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvertiseFragment target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
