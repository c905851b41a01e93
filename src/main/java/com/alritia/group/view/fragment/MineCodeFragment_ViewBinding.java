/*
 * Binds MineCodeFragment's top bar to its field and attaches a debounced click listener to each of
 * three views, all forwarding to onViewClicked. The three clickable views are stored only so that
 * unbind can detach their listeners. unbind also nulls rlTop and rejects a second call.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MineCodeFragment_ViewBinding implements Unbinder {
  private MineCodeFragment target;

  private View rlZhyeView;

  private View rlYsxyView;

  private View rbLogoutView;

  public MineCodeFragment_ViewBinding(final MineCodeFragment target, View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    View view;
    // Only a method is bound for these ids, not a field, so no cast is made and the view just has
    // to exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_zhye, "method 'onViewClicked'");
    rlZhyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysxy, "method 'onViewClicked'");
    rlYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_logout, "method 'onViewClicked'");
    rbLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;

    // Each listener holds the fragment, so leaving it attached would keep the fragment reachable
    // after unbind.
    rlZhyeView.setOnClickListener(null);
    rlZhyeView = null;
    rlYsxyView.setOnClickListener(null);
    rlYsxyView = null;
    rbLogoutView.setOnClickListener(null);
    rbLogoutView = null;
  }
}
