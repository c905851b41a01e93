/*
 * Connects TradeIndexFragment's annotated fields and click method to the views under a layout
 * root. The constructor looks up each required id, casts the view to TextView where a field needs
 * it, and stores it in the fragment. It also attaches debouncing click listeners on the three
 * clickable views that forward to onViewClicked. The clickable views are kept here so that unbind
 * can detach their listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.alritia.group.view.trade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class TradeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TradeIndexFragment target;

  /**
   * References to the views with click listeners, kept only so unbind can remove those listeners.
   */
  private View tvTitleRightView;
  private View tvTeamAllMoneyView;
  private View llSelfView;

  public TradeIndexFragment_ViewBinding(final TradeIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Each click is forwarded with the clicked view, so onViewClicked can tell the three sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_all_money, "field 'tvTeamAllMoney' and method 'onViewClicked'");
    target.tvTeamAllMoney = Utils.castView(view, R.id.tv_team_all_money, "field 'tvTeamAllMoney'", TextView.class);
    tvTeamAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelfAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_all_money, "field 'tvSelfAllMoney'", TextView.class);
    target.tvSelfTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_trade_money, "field 'tvSelfTradeMoney'", TextView.class);
    target.tvSelfSftMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_sft_money, "field 'tvSelfSftMoney'", TextView.class);
    target.tvSelfSybMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_syb_money, "field 'tvSelfSybMoney'", TextView.class);
    target.tvSelfCalMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_cal_money, "field 'tvSelfCalMoney'", TextView.class);
    target.tvSelfBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_borrow_money, "field 'tvSelfBorrowMoney'", TextView.class);
    target.tvSelfServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_self_service_num, "field 'tvSelfServiceNum'", TextView.class);
    target.tvSelfServiceNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_self_service_num_plug, "field 'tvSelfServiceNumPlug'", TextView.class);
    target.tvSelfCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_self_check_num, "field 'tvSelfCheckNum'", TextView.class);
    target.tvSelfCheckNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_self_check_num_plug, "field 'tvSelfCheckNumPlug'", TextView.class);
    // ll_self has no field in the fragment; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_self, "method 'onViewClicked'");
    llSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeIndexFragment target = this.target;
    // A second call fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even if a later line throws.
    this.target = null;

    target.tvTitleRight = null;
    target.tvTeamAllMoney = null;
    target.tvSelfAllMoney = null;
    target.tvSelfTradeMoney = null;
    target.tvSelfSftMoney = null;
    target.tvSelfSybMoney = null;
    target.tvSelfCalMoney = null;
    target.tvSelfBorrowMoney = null;
    target.tvSelfServiceNum = null;
    target.tvSelfServiceNumPlug = null;
    target.tvSelfCheckNum = null;
    target.tvSelfCheckNumPlug = null;

    // Removing the listeners drops their references to the fragment held by the views.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvTeamAllMoneyView.setOnClickListener(null);
    tvTeamAllMoneyView = null;
    llSelfView.setOnClickListener(null);
    llSelfView = null;
  }
}
