/*
 * Connects TradeRepertoryActivity's thirteen view fields to the layout with ButterKnife. Five of
 * those views get a debounced click listener that forwards to onViewClicked. Each clickable view
 * is also stored in a view_ field here so that unbind can detach its listener after the activity's
 * fields are nulled.
 */
package com.alritia.group.view.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds TradeRepertoryActivity's three choice rows, SN list and confirm button, and routes their taps and back to onViewClicked.
 */
public class TradeRepertoryActivity_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private TradeRepertoryActivity target;

  /**
   * The five click sources. Each is also one of the target's fields, and is held here so unbind
   * can reach it after those fields are cleared.
   */
  private View view_iv_back;
  private View view_ll_one;
  private View view_ll_two;
  private View view_ll_three;
  private View view_rb_confirm;

  /**
   * Uses the decor view, so the ids are searched for across the whole activity window.
   */
  public TradeRepertoryActivity_ViewBinding(TradeRepertoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound first and listeners second, so each clickable view is looked up twice. Both
   * lookups search the same tree for the same id and return the same view.
   */
  public TradeRepertoryActivity_ViewBinding(final TradeRepertoryActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws when the id is missing or the view is not of the given class, naming the
    // field. Layout changes must keep these ids and types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvOneRight = Utils.findRequiredViewAsType(source, R.id.tv_one_right, "field 'tvOneRight'", TextView.class);
    target.tvTwoLeft = Utils.findRequiredViewAsType(source, R.id.tv_two_left, "field 'tvTwoLeft'", TextView.class);
    target.tvTwoRight = Utils.findRequiredViewAsType(source, R.id.tv_two_right, "field 'tvTwoRight'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvThreeLeft = Utils.findRequiredViewAsType(source, R.id.tv_three_left, "field 'tvThreeLeft'", TextView.class);
    target.tvThreeRight = Utils.findRequiredViewAsType(source, R.id.tv_three_right, "field 'tvThreeRight'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.llSn = Utils.findRequiredViewAsType(source, R.id.ll_sn, "field 'llSn'", LinearLayout.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // All five listeners call the same onViewClicked, which has to tell the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    view_ll_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so a double tap on a row opens its picker once.
    view_ll_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    view_ll_three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "method 'onViewClicked'");
    view_rb_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeRepertoryActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvOneRight = null;
    target.tvTwoLeft = null;
    target.tvTwoRight = null;
    target.llThree = null;
    target.tvThreeLeft = null;
    target.tvThreeRight = null;
    target.tvSn = null;
    target.llSn = null;
    target.rbConfirm = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_one.setOnClickListener(null);
    view_ll_one = null;
    view_ll_two.setOnClickListener(null);
    view_ll_two = null;
    view_ll_three.setOnClickListener(null);
    view_ll_three = null;
    view_rb_confirm.setOnClickListener(null);
    view_rb_confirm = null;
  }
}
