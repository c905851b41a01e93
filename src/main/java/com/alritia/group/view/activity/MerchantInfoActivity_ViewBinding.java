/*
 * Connects a MerchantInfoActivity to its layout. It looks up the title, list and three detail text
 * views by id and stores them in the activity's fields. Clicks on the back icon and on tv_hdsm
 * both go to onViewClicked, which picks the action by view id. Each listener is debounced. unbind
 * nulls the five fields and both listeners. A second unbind throws.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  private MerchantInfoActivity target;

  private View ivBackView;

  /**
   * Held only so unbind can remove the tv_hdsm click listener.
   */
  private View hdsmView;

  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Each lookup fails at once if its id is missing from source or the view is not of the given
    // class, so the activity never receives a null or wrongly typed field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvShbh = Utils.findRequiredViewAsType(source, R.id.tv_shbh, "field 'tvShbh'", TextView.class);
    target.tvZdsn = Utils.findRequiredViewAsType(source, R.id.tv_zdsn, "field 'tvZdsn'", TextView.class);
    target.tvJhsj = Utils.findRequiredViewAsType(source, R.id.tv_jhsj, "field 'tvJhsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdsm, "method 'onViewClicked'");
    hdsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;
    target.tvShbh = null;
    target.tvZdsn = null;
    target.tvJhsj = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    hdsmView.setOnClickListener(null);
    hdsmView = null;
  }
}
