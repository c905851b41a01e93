/*
 * Connects LevelTagBottomDialog's bound fields to views found by id under a source view. Clicks on
 * the reset and confirm views go to the dialog's onViewClicked, and unbind undoes all of it. Every
 * lookup is required, so a layout that lacks one of these ids, or has the wrong view type, fails
 * while this object is built.
 */
package com.alritia.group.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class LevelTagBottomDialog_ViewBinding implements Unbinder {
  private LevelTagBottomDialog target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them.
   */
  private View resetView;

  private View confirmView;

  /**
   * Uses the dialog itself as the root to search for ids.
   */
  public LevelTagBottomDialog_ViewBinding(LevelTagBottomDialog target) {
    this(target, target);
  }

  public LevelTagBottomDialog_ViewBinding(final LevelTagBottomDialog target, View source) {
    this.target = target;

    View view;
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    // The same view is looked up once, stored as the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelTagBottomDialog target = this.target;
    // target is cleared below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.tvReset = null;
    target.tvTitle = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the dialog.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
