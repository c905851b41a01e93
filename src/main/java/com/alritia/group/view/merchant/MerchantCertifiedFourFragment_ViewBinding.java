/*
 * Connects MerchantCertifiedFourFragment to its layout. Seven row containers, seven image views
 * and the back and next buttons are looked up under the given root and written into the fragment's
 * fields. The nine clickable ones, the seven rows and both buttons, also forward taps to the
 * fragment's one onClick, which decides what to do from the view it receives. Each clickable view
 * is also kept in a private field, because unbind needs it to remove the listener after the
 * fragment's own fields are cleared.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alritia.group.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the view fields and the click methods of MerchantCertifiedFourFragment. unbind reverses both.
 */
public class MerchantCertifiedFourFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value afterwards marks the binding as spent.
   */
  private MerchantCertifiedFourFragment target;

  /**
   * One entry per view that gets a listener, nine in all. The image views get no listener, so they
   * have no entry.
   */
  private View view_rl_shop_license;
  private View view_rl_shop_head;
  private View view_rl_shop_area;
  private View view_rl_shop_cash;
  private View view_rl_shop_card;
  private View view_rl_shop_field;
  private View view_rl_shop_contract;
  private View view_rb_back;
  private View view_rb_next;

  /**
   * Must run on the main thread because it touches views. Every id must exist under source, or a
   * lookup throws. Fields bound before such a failure stay assigned on the fragment.
   */
  @UiThread
  public MerchantCertifiedFourFragment_ViewBinding(final MerchantCertifiedFourFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView checks the class, and the quoted
    // description names both uses, so a missing or mistyped view's error says what needed it.
    view = Utils.findRequiredView(source, R.id.rl_shop_license, "field 'rlShopLicense' and method 'onClick'");
    target.rlShopLicense = Utils.castView(view, R.id.rl_shop_license, "field 'rlShopLicense'", RelativeLayout.class);
    view_rl_shop_license = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has re-enabled
    // it. That flag is shared by every such listener, so a quick second tap on any of these views
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_head, "field 'rlShopHead' and method 'onClick'");
    target.rlShopHead = Utils.castView(view, R.id.rl_shop_head, "field 'rlShopHead'", RelativeLayout.class);
    view_rl_shop_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_area, "field 'rlShopArea' and method 'onClick'");
    target.rlShopArea = Utils.castView(view, R.id.rl_shop_area, "field 'rlShopArea'", RelativeLayout.class);
    view_rl_shop_area = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_cash, "field 'rlShopCash' and method 'onClick'");
    target.rlShopCash = Utils.castView(view, R.id.rl_shop_cash, "field 'rlShopCash'", RelativeLayout.class);
    view_rl_shop_cash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_card, "field 'rlShopCard' and method 'onClick'");
    target.rlShopCard = Utils.castView(view, R.id.rl_shop_card, "field 'rlShopCard'", RelativeLayout.class);
    view_rl_shop_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_field, "field 'rlShopField' and method 'onClick'");
    target.rlShopField = Utils.castView(view, R.id.rl_shop_field, "field 'rlShopField'", RelativeLayout.class);
    view_rl_shop_field = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_contract, "field 'rlShopContract' and method 'onClick'");
    target.rlShopContract = Utils.castView(view, R.id.rl_shop_contract, "field 'rlShopContract'", RelativeLayout.class);
    view_rl_shop_contract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views are fields only. findRequiredViewAsType finds and type-checks each one in a
    // single call, and no listener is attached.
    target.ivShopLicense = Utils.findRequiredViewAsType(source, R.id.iv_shop_license, "field 'ivShopLicense'", ImageView.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    target.ivShopArea = Utils.findRequiredViewAsType(source, R.id.iv_shop_area, "field 'ivShopArea'", ImageView.class);
    target.ivShopCash = Utils.findRequiredViewAsType(source, R.id.iv_shop_cash, "field 'ivShopCash'", ImageView.class);
    target.ivShopCard = Utils.findRequiredViewAsType(source, R.id.iv_shop_card, "field 'ivShopCard'", ImageView.class);
    target.ivShopField = Utils.findRequiredViewAsType(source, R.id.iv_shop_field, "field 'ivShopField'", ImageView.class);
    target.ivShopContract = Utils.findRequiredViewAsType(source, R.id.iv_shop_contract, "field 'ivShopContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    view_rb_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbNext uses the same onClick as rbBack and the rows, so the fragment tells back from next
    // only by the view passed.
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
   * The target is read and cleared first, so a second call finds null and throws instead of
   * touching views again.
   */
  @Override
  public void unbind() {
    MerchantCertifiedFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields go back to null, so the fragment holds no views once its layout is gone.
    // Fragment code that reads them afterwards sees null.
    target.rlShopLicense = null;
    target.rlShopHead = null;
    target.rlShopArea = null;
    target.rlShopCash = null;
    target.rlShopCard = null;
    target.rlShopField = null;
    target.rlShopContract = null;
    target.ivShopLicense = null;
    target.ivShopHead = null;
    target.ivShopArea = null;
    target.ivShopCash = null;
    target.ivShopCard = null;
    target.ivShopField = null;
    target.ivShopContract = null;
    target.rbBack = null;
    target.rbNext = null;

    // Each listener captures the fragment, so removing it ends the view's hold on it. The nine
    // removals match the nine listeners set above.
    view_rl_shop_license.setOnClickListener(null);
    view_rl_shop_license = null;
    view_rl_shop_head.setOnClickListener(null);
    view_rl_shop_head = null;
    view_rl_shop_area.setOnClickListener(null);
    view_rl_shop_area = null;
    view_rl_shop_cash.setOnClickListener(null);
    view_rl_shop_cash = null;
    view_rl_shop_card.setOnClickListener(null);
    view_rl_shop_card = null;
    view_rl_shop_field.setOnClickListener(null);
    view_rl_shop_field = null;
    view_rl_shop_contract.setOnClickListener(null);
    view_rl_shop_contract = null;
    view_rb_back.setOnClickListener(null);
    view_rb_back = null;
    view_rb_next.setOnClickListener(null);
    view_rb_next = null;
  }
}
