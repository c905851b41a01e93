/*
 * Looks up the title, the balance text and the goods RecyclerView in the source view and assigns
 * them to the activity, then hooks the back and transfer views to onViewClicked. A missing id or a
 * view of the wrong type throws, and the message names the field. The back and transfer views are
 * held so unbind can remove their listeners before dropping them.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds PointListActivity's title, balance text and goods list, and routes the back and transfer taps to onViewClicked.
 */
public class PointListActivity_ViewBinding implements Unbinder {
  private PointListActivity target;

  private View view7f0a01da;

  private View view7f0a0355;

  public PointListActivity_ViewBinding(PointListActivity target) {
    // Without an explicit source the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PointListActivity_ViewBinding(final PointListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    view7f0a0355 = view;
    // The debouncing listener drops a quick repeat tap before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointListActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvPoints = null;
    target.rvGoods = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a0355.setOnClickListener(null);
    view7f0a0355 = null;
  }
}
