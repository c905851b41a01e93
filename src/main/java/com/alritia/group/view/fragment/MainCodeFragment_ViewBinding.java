/*
 * Binds rlTop and routes clicks on rl_zf, rl_ld and rl_zdxx to MainCodeFragment.onViewClicked. The
 * routing goes through debouncing listeners, which drop a click that arrives before the previous
 * one has been dispatched. The three clicked views are kept in fields so unbind can detach their
 * listeners and then drop every reference.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MainCodeFragment_ViewBinding implements Unbinder {
  private MainCodeFragment target;

  private View viewRlZf;

  private View viewRlLd;

  private View viewRlZdxx;

  @UiThread
  public MainCodeFragment_ViewBinding(final MainCodeFragment target, View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    View view;
    // The description string names the bound method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_zf, "method 'onViewClicked'");
    viewRlZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ld, "method 'onViewClicked'");
    viewRlLd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zdxx, "method 'onViewClicked'");
    viewRlZdxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCodeFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;

    // Each listener is removed before its field is nulled, so the views stop holding a reference
    // to the fragment.
    viewRlZf.setOnClickListener(null);
    viewRlZf = null;
    viewRlLd.setOnClickListener(null);
    viewRlLd = null;
    viewRlZdxx.setOnClickListener(null);
    viewRlZdxx = null;
  }
}
