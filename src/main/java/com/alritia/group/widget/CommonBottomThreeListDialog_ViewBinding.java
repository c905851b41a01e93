/*
 * Connects CommonBottomThreeListDialog's annotated fields to views found by id and routes taps on
 * close and confirm to its onViewClicked. The constructor looks up each required view, casts it to
 * the field's type and stores it on the dialog. It also keeps the two clickable views here so that
 * unbind can detach their listeners. unbind clears every injected field and may run only once.
 */
package com.alritia.group.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class CommonBottomThreeListDialog_ViewBinding implements Unbinder {
  private CommonBottomThreeListDialog target;

  private View tvCloseView;
  private View tvConfirmView;

  public CommonBottomThreeListDialog_ViewBinding(CommonBottomThreeListDialog target) {
    // The dialog itself is the view tree that is searched for the ids.
    this(target, target);
  }

  public CommonBottomThreeListDialog_ViewBinding(final CommonBottomThreeListDialog target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing id can be reported against them.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The click goes through ButterKnife's DebouncingOnClickListener, whose doClick forwards the
    // view to the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
    target.rvListThree = Utils.findRequiredViewAsType(source, R.id.rv_list_three, "field 'rvListThree'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonBottomThreeListDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvSubTitle = null;
    target.rvListOne = null;
    target.rvListTwo = null;
    target.rvListThree = null;

    // The listeners are removed before the saved view references are dropped.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
