/*
 * Binds ShopIndexFragment's views with ButterKnife, using the fragment's own root view as the
 * source. Eight fields are looked up and cast. The order-type row gets a debounced listener that
 * calls target.onClick, but that row is stored only in view7f0a02e1, not on the fragment, so
 * unbind can still detach it. The caller must pass an already inflated view, and unbind may run
 * once.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopIndexFragment_ViewBinding implements Unbinder {
  private ShopIndexFragment target;

  /**
   * The only click source here. It is kept solely so unbind can remove its listener.
   */
  private View view7f0a02e1;

  public ShopIndexFragment_ViewBinding(final ShopIndexFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivMerchantLock = Utils.findRequiredViewAsType(source, R.id.iv_merchant_lock, "field 'ivMerchantLock'", ImageView.class);
    target.iv_order_type = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'iv_order_type'", ImageView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.llMerchantLock = Utils.findRequiredViewAsType(source, R.id.ll_merchant_lock, "field 'llMerchantLock'", LinearLayout.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The lookup text names only the method, because rl_order_type has no matching field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_order_type, "method 'onClick'");
    view7f0a02e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopIndexFragment target = this.target;
    // A null target means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivMerchantLock = null;
    target.iv_order_type = null;
    target.tv_order_type = null;
    target.llMerchantLock = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
    target.tv_number = null;

    // Removing the listener drops the row's hold on the fragment through the anonymous class.
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
  }
}
