package com.alritia.group.view.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds PointListActivity's title and balance text, and routes the back tap to onViewClicked.
 */
public class PointListActivity_ViewBinding implements Unbinder {
  private PointListActivity target;

  private View view7f0a01da;

  public PointListActivity_ViewBinding(PointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointListActivity_ViewBinding(final PointListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01da = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvPoints = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
