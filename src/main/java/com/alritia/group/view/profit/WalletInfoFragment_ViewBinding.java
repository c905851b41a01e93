/*
 * Looks up the fragment's list view in the given root and stores it on the fragment; unbind()
 * later nulls that field so the fragment stops holding the view.
 */
package com.alritia.group.view.profit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds WalletInfoFragment's list.
 */
public class WalletInfoFragment_ViewBinding implements Unbinder {
  private WalletInfoFragment target;

  public WalletInfoFragment_ViewBinding(WalletInfoFragment target, View source) {
    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletInfoFragment target = this.target;
    // Calling unbind() a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
  }
}
