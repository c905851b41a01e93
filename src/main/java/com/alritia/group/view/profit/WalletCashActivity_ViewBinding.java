/*
 * Connects WalletCashActivity's fields to the views in its layout and routes back and title-right
 * clicks to onViewClicked. The constructor looks up each view by id under a root view, the
 * window's decor view by default, and writes it into the matching package-private field. unbind
 * reverses this once, clearing the fields and detaching the two click listeners.
 */
package com.alritia.group.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.ClearEditText;

public class WalletCashActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private WalletCashActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View ivBackView;

  private View tvTitleRightView;

  public WalletCashActivity_ViewBinding(WalletCashActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletCashActivity_ViewBinding(final WalletCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method given here, when the id
    // isn't found, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that have
    // no click method.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civBankIcon = Utils.findRequiredViewAsType(source, R.id.civ_bank_icon, "field 'civBankIcon'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tvBankId'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
    target.rbCashAll = Utils.findRequiredViewAsType(source, R.id.rb_cash_all, "field 'rbCashAll'", QMUIRoundButton.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvDjje = Utils.findRequiredViewAsType(source, R.id.tv_djje, "field 'tvDjje'", TextView.class);
    target.tvCashRules = Utils.findRequiredViewAsType(source, R.id.tv_cash_rules, "field 'tvCashRules'", TextView.class);
    target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    WalletCashActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.civBankIcon = null;
    target.tvBankName = null;
    target.tvBankId = null;
    target.etMoney = null;
    target.rbCashAll = null;
    target.tvCashMoney = null;
    target.tvDjje = null;
    target.tvCashRules = null;
    target.rbConfirm = null;

    // Detaching the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
