/*
 * Connects MerchantNewCertifiedThreeFragment to its layout. Each id is resolved under source and
 * written to a fragment field. The six tappable views each get a debounced listener that calls the
 * fragment's one onClick(View). The view_* fields keep those six views so unbind can remove the
 * listeners without relying on the fragment fields, which it clears first. unbind may be called
 * only once per binder.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alritia.group.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the view fields and the click methods of MerchantNewCertifiedThreeFragment. unbind reverses both.
 */
public class MerchantNewCertifiedThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MerchantNewCertifiedThreeFragment target;

  private View view_rb_next;
  private View view_rb_back;
  private View view_rl_bank_card_img;
  private View view_tv_bank_type;
  private View view_tv_bank_pca;
  private View view_tv_bank_branch;

  /**
   * Runs on the main thread with source as the fragment's root view; a missing or mistyped view
   * throws here and stops the binding partway through.
   */
  @UiThread
  public MerchantNewCertifiedThreeFragment_ViewBinding(final MerchantNewCertifiedThreeFragment target, View source) {
    this.target = target;

    View view;
    // The layout's ll_bottom must be a LinearLayout; a mismatch fails with a message naming
    // llBottom.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // When a view is both a field and a click target, findRequiredView is followed by castView:
    // the untyped view is kept for the listener and the cast one goes into the field.
    view = Utils.findRequiredView(source, R.id.rl_bank_card_img, "field 'rlBankCardImg' and method 'onClick'");
    target.rlBankCardImg = Utils.castView(view, R.id.rl_bank_card_img, "field 'rlBankCardImg'", RelativeLayout.class);
    view_rl_bank_card_img = view;
    // Every listener passes on the tapped view itself, so the fragment's onClick can switch on its
    // id; the back and next buttons share this path too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_img, "field 'ivBankCardImg'", ImageView.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onClick'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    view_tv_bank_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_branch, "field 'tvBankBranch' and method 'onClick'");
    target.tvBankBranch = Utils.castView(view, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    view_tv_bank_branch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onClick'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    view_tv_bank_pca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    view_rb_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    view_rb_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the ten fragment fields, then detaches and drops the six listeners.
   */
  @Override
  public void unbind() {
    MerchantNewCertifiedThreeFragment target = this.target;
    // Calling unbind twice throws rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.rlBankCardImg = null;
    target.ivBankCardImg = null;
    target.etOwner = null;
    target.etBankId = null;
    target.tvBankType = null;
    target.tvBankBranch = null;
    target.tvBankPca = null;
    target.rbBack = null;
    target.rbNext = null;

    // The saved references are used here because target.rbNext and the other fields were nulled
    // just above.
    view_rb_next.setOnClickListener(null);
    view_rb_next = null;
    view_rb_back.setOnClickListener(null);
    view_rb_back = null;
    view_rl_bank_card_img.setOnClickListener(null);
    view_rl_bank_card_img = null;
    view_tv_bank_type.setOnClickListener(null);
    view_tv_bank_type = null;
    view_tv_bank_pca.setOnClickListener(null);
    view_tv_bank_pca = null;
    view_tv_bank_branch.setOnClickListener(null);
    view_tv_bank_branch = null;
  }
}
