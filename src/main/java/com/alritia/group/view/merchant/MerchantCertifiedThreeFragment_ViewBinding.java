/*
 * Connects MerchantCertifiedThreeFragment to its layout. Twenty-two views found under the given
 * root go into the fragment's fields. Nine of them also pass taps to the fragment's one onClick:
 * the back and next buttons, the two bottom settle-type containers, the bank card image row, and
 * four bank text views, one pair with the manager prefix and one without. Each clickable view is
 * also kept privately, so unbind can remove its listener after clearing the fields.
 */
package com.alritia.group.view.merchant;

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
 * Binds the view fields and the click methods of MerchantCertifiedThreeFragment. unbind reverses both.
 */
public class MerchantCertifiedThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which reads it and clears it so a second call can be refused.
   */
  private MerchantCertifiedThreeFragment target;

  /**
   * Nine entries, one per view given a listener. Views bound as fields only have no entry.
   */
  private View view_ll_settle_type_bottom_left;
  private View view_ll_settle_type_bottom_right;
  private View view_rb_back;
  private View view_rb_next;
  private View view_rl_bank_card_img;
  private View view_tv_manager_bank_pca;
  private View view_tv_manager_bank_type;
  private View view_tv_bank_pca;
  private View view_tv_bank_type;

  /**
   * Runs on the main thread. Every id must be present under source and of the stated class, or the
   * lookup throws with the quoted description. In that case the fields bound so far stay set.
   */
  @UiThread
  public MerchantCertifiedThreeFragment_ViewBinding(final MerchantCertifiedThreeFragment target, View source) {
    this.target = target;

    View view;
    // The buttons are bound first. One findRequiredView call supplies both the field and the view
    // the listener is set on.
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    view_rb_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and next share onClick with the seven other clickable views, so the fragment tells them
    // apart from the view passed in.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    view_rb_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two settle-type containers are clickable. The image views bound right after them are
    // fields only.
    view = Utils.findRequiredView(source, R.id.ll_settle_type_bottom_left, "field 'llSettleTypeBottomLeft' and method 'onClick'");
    target.llSettleTypeBottomLeft = Utils.castView(view, R.id.ll_settle_type_bottom_left, "field 'llSettleTypeBottomLeft'", LinearLayout.class);
    view_ll_settle_type_bottom_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // DebouncingOnClickListener keeps one re-enable flag for all its instances. A tap here right
    // after one on the left container is dropped if it arrives before the main thread resets that
    // flag.
    view = Utils.findRequiredView(source, R.id.ll_settle_type_bottom_right, "field 'llSettleTypeBottomRight' and method 'onClick'");
    target.llSettleTypeBottomRight = Utils.castView(view, R.id.ll_settle_type_bottom_right, "field 'llSettleTypeBottomRight'", LinearLayout.class);
    view_ll_settle_type_bottom_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and type-checks in one call and attaches no listener.
    target.ivSettleTypeBottomLeft = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_bottom_left, "field 'ivSettleTypeBottomLeft'", ImageView.class);
    target.ivSettleTypeBottomRight = Utils.findRequiredViewAsType(source, R.id.iv_settle_type_bottom_right, "field 'ivSettleTypeBottomRight'", ImageView.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.tvBottomInfo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_info, "field 'tvBottomInfo'", TextView.class);
    // The row gets a listener, while ivBankCardImg, bound below, does not.
    view = Utils.findRequiredView(source, R.id.rl_bank_card_img, "field 'rlBankCardImg' and method 'onClick'");
    target.rlBankCardImg = Utils.castView(view, R.id.rl_bank_card_img, "field 'rlBankCardImg'", RelativeLayout.class);
    view_rl_bank_card_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTop, llSettleType and llBottom are plain LinearLayout fields with no listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llSettleType = Utils.findRequiredViewAsType(source, R.id.ll_settle_type, "field 'llSettleType'", LinearLayout.class);
    target.ivBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_img, "field 'ivBankCardImg'", ImageView.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etManagerAccount = Utils.findRequiredViewAsType(source, R.id.et_manager_account, "field 'etManagerAccount'", EditText.class);
    // The manager pair here and the plain pair below, tvBankPca and tvBankType, are four separate
    // clickable views. Each has its own listener and its own entry for unbind.
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_pca, "field 'tvManagerBankPca' and method 'onClick'");
    target.tvManagerBankPca = Utils.castView(view, R.id.tv_manager_bank_pca, "field 'tvManagerBankPca'", TextView.class);
    view_tv_manager_bank_pca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_bank_type, "field 'tvManagerBankType' and method 'onClick'");
    target.tvManagerBankType = Utils.castView(view, R.id.tv_manager_bank_type, "field 'tvManagerBankType'", TextView.class);
    view_tv_manager_bank_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs such as this one are fields only.
    target.etManagerBankBranch = Utils.findRequiredViewAsType(source, R.id.et_manager_bank_branch, "field 'etManagerBankBranch'", EditText.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onClick'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    view_tv_bank_pca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onClick'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    view_tv_bank_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. Once it returns, all twenty-two fields and all nine listeners are
    // in place.
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantCertifiedThreeFragment target = this.target;
    // target is read and cleared before any field, so a repeated call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields go back to null, so fragment code that reads them after unbind sees
    // null.
    target.rbNext = null;
    target.rbBack = null;
    target.llSettleTypeBottomLeft = null;
    target.llSettleTypeBottomRight = null;
    target.ivSettleTypeBottomLeft = null;
    target.ivSettleTypeBottomRight = null;
    target.etBankId = null;
    target.tvBottomInfo = null;
    target.rlBankCardImg = null;
    target.llTop = null;
    target.llSettleType = null;
    target.ivBankCardImg = null;
    target.etManager = null;
    target.etManagerAccount = null;
    target.tvManagerBankPca = null;
    target.tvManagerBankType = null;
    target.etManagerBankBranch = null;
    target.etOwner = null;
    target.tvBankPca = null;
    target.tvBankType = null;
    target.etBankBranch = null;
    target.llBottom = null;

    // Each listener holds the fragment, so removing it ends that reference. The view is then
    // dropped from this binding too.
    view_ll_settle_type_bottom_left.setOnClickListener(null);
    view_ll_settle_type_bottom_left = null;
    view_ll_settle_type_bottom_right.setOnClickListener(null);
    view_ll_settle_type_bottom_right = null;
    view_rb_back.setOnClickListener(null);
    view_rb_back = null;
    view_rb_next.setOnClickListener(null);
    view_rb_next = null;
    view_rl_bank_card_img.setOnClickListener(null);
    view_rl_bank_card_img = null;
    view_tv_manager_bank_pca.setOnClickListener(null);
    view_tv_manager_bank_pca = null;
    view_tv_manager_bank_type.setOnClickListener(null);
    view_tv_manager_bank_type = null;
    view_tv_bank_pca.setOnClickListener(null);
    view_tv_bank_pca = null;
    view_tv_bank_type.setOnClickListener(null);
    view_tv_bank_type = null;
  }
}
