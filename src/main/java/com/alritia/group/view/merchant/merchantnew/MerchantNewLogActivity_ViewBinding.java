/*
 * Assigns MerchantNewLogActivity's five view fields from the layout by id and routes taps on the
 * back button to target.onClick. unbind clears the fields, and it also detaches the click listener
 * it set, which is why that view is kept in its own field. Lookups are required, so a missing id
 * fails at bind time and the message names the field.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantNewLogActivity_ViewBinding implements Unbinder {
  private MerchantNewLogActivity target;

  /**
   * Kept separately from target.ivBack so that unbind can still reach the view after the target's
   * fields are cleared.
   */
  private View ivBackView;

  public MerchantNewLogActivity_ViewBinding(MerchantNewLogActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantNewLogActivity_ViewBinding(final MerchantNewLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores repeated clicks that arrive in quick succession, so one burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Looked up as a plain View with no cast, because the field is declared as View.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantNewLogActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removing the listener stops the back button from calling into an activity whose bindings are
    // gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
