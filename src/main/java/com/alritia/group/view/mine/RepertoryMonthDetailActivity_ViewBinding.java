/*
 * Binds RepertoryMonthDetailActivity's title and list fields and its back button. When built from
 * the activity alone, it searches the window's decor view.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds RepertoryMonthDetailActivity's title and month list, and routes the back tap to
 * onViewClicked.
 */
public class RepertoryMonthDetailActivity_ViewBinding implements Unbinder {
  private RepertoryMonthDetailActivity target;

  /**
   * The saved back view; unbind uses it to remove the listener.
   */
  private View view7f0a01e3;

  public RepertoryMonthDetailActivity_ViewBinding(RepertoryMonthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws, naming the field or method in the message.
   */
  public RepertoryMonthDetailActivity_ViewBinding(final RepertoryMonthDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01e3 = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Single use: a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    RepertoryMonthDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvCommonList = null;

    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
  }
}
