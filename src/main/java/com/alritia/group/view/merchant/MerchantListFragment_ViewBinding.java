/*
 * Connects MerchantListFragment's five annotated view fields to views found by id under the given
 * root, and sets them back to null on unbind.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantListFragment_ViewBinding implements Unbinder {
  private MerchantListFragment target;

  /**
   * A missing id or a view of the wrong type fails at once, and the field name in the message
   * shows which binding broke.
   */
  public MerchantListFragment_ViewBinding(MerchantListFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvDescNumber = null;
    target.tvDesc = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
  }
}
