/*
 * Connects MerchantShopDetailFragment's five view fields to views under the given root, and routes
 * clicks on the style and date rows to its onClick. Each lookup throws if the id is missing or the
 * type is wrong. Both click listeners are ButterKnife's debouncing kind, which ignores a repeat
 * click that arrives before the previous one has been handled. unbind clears the fields and
 * detaches both listeners. Only the two-argument constructor exists, so the fragment's own root
 * view must be passed in.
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

public class MerchantShopDetailFragment_ViewBinding implements Unbinder {
  private MerchantShopDetailFragment target;

  /**
   * The two clickable rows are kept here because no field on the fragment holds them, and unbind
   * needs them to remove the listeners.
   */
  private View view7f08010b;

  private View view7f080103;

  public MerchantShopDetailFragment_ViewBinding(final MerchantShopDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "method 'onClick'");
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantShopDetailFragment target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvStyle = null;
    target.tvDate = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment.
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
  }
}
