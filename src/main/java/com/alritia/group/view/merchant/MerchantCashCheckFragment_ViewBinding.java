/*
 * Generated ButterKnife glue for MerchantCashCheckFragment. It reads four required views from the
 * fragment's root by ID into its fields, and sends clicks on rl_select to onClick through a
 * debouncing listener. unbind nulls those fields and removes the listener, and it may be called
 * only once.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantCashCheckFragment_ViewBinding implements Unbinder {
  private MerchantCashCheckFragment target;

  private View rlSelectView;

  public MerchantCashCheckFragment_ViewBinding(final MerchantCashCheckFragment target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    // The fragment has no field for rl_select; the view is held here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCashCheckFragment target = this.target;
    // Clearing this.target first makes any later unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvType = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
