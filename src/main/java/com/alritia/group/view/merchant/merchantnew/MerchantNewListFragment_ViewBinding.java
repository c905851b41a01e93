/*
 * Assigns MerchantNewListFragment's five view fields from the inflated layout by id and clears
 * them on unbind. Each lookup is required and typed, so a missing id or a wrong view class fails
 * at bind time with the quoted field name in the message.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantNewListFragment_ViewBinding implements Unbinder {
  private MerchantNewListFragment target;

  /**
   * source is the fragment's root view, and all five ids are looked up inside it.
   */
  public MerchantNewListFragment_ViewBinding(MerchantNewListFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantNewListFragment target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to the released
    // layout.
    target.etSearch = null;
    target.tvDescNumber = null;
    target.tvDesc = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
