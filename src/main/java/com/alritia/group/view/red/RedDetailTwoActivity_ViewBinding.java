/*
 * Connects RedDetailTwoActivity's annotated fields and click handler to views found under a root
 * view, and undoes that on unbind. The one-argument constructor searches the activity's decor
 * view. Both click registrations route to the same onViewClicked method, which tells the views
 * apart by id.
 */
package com.alritia.group.view.red;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedDetailTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private RedDetailTwoActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View ivBackView;

  private View rlDateView;

  public RedDetailTwoActivity_ViewBinding(RedDetailTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedDetailTwoActivity_ViewBinding(final RedDetailTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong class throws instead of
    // leaving the field null.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a repeat click posted before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedDetailTwoActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tvDate = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
