/*
 * Binds the views of a merchant certification layout into the fields of a
 * MerchantCertifiedTwoFragment and routes clicks on fourteen of them to the fragment's single
 * onClick method. The constructor does every lookup at once from the given source view, so that
 * view must already be inflated, and the fragment's fields are only usable after construction.
 * Each clickable view is stored on the fragment and also kept in a private field here. unbind uses
 * that second reference to detach the listener after the fragment's fields are nulled. unbind may
 * run only once; a second call throws.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

/**
 * Holds the bound fragment and the clicked views, which is the state that links construction to
 * the single later unbind call.
 */
public class MerchantCertifiedTwoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MerchantCertifiedTwoFragment target;

  /**
   * Each ...ClickView field keeps the view that received a click listener, separate from the
   * fragment's own field. unbind can still reach the view after the fragment's references are
   * cleared.
   */
  private View rlLicenseImgClickView;

  private View tvLicenseStartClickView;

  private View llLicenseEndTypeChooseClickView;

  private View llLicenseEndTypeLongClickView;

  private View llLicenseEndChooseClickView;

  private View rlCardFrontImgClickView;

  private View rlCardBackImgClickView;

  private View tvCardStartClickView;

  private View llCardEndTypeChooseClickView;

  private View llCardEndTypeLongClickView;

  private View llCardEndChooseClickView;

  private View rlCardHandImgClickView;

  private View rbBackClickView;

  private View rbNextClickView;

  /**
   * Looks up every view in source by id. A missing id or a view of the wrong class throws at once,
   * with the quoted field and method text in the message, so layout ids and fragment field types
   * must stay in step.
   */
  public MerchantCertifiedTwoFragment_ViewBinding(MerchantCertifiedTwoFragment target, View source) {
    this.target = target;

    // One scratch reference, reused for each clickable view between lookup, cast and listener
    // setup.
    View view;
    // Views that only need a field are found and type-checked in a single call and get no
    // listener.
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    target.ivLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
    // Clickable views are looked up untyped first and then cast, so the same object can be stored
    // both on the fragment and in rlLicenseImgClickView.
    view = Utils.findRequiredView(source, R.id.rl_license_img, "field 'rlLicenseImg' and method 'onClick'");
    target.rlLicenseImg = Utils.castView(view, R.id.rl_license_img, "field 'rlLicenseImg'", RelativeLayout.class);
    rlLicenseImgClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so the fragment's onClick receives all fourteen
        // sources and must tell them apart, for example by view id.
        target.onClick(p0);
      }
    });
    // The two license EditTexts are bound as plain fields without any listener.
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'tvLicenseStart' and method 'onClick'");
    target.tvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'tvLicenseStart'", TextView.class);
    tvLicenseStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names with underscores are used exactly as the fragment declares them. The quoted
    // strings only feed the error messages.
    view = Utils.findRequiredView(source, R.id.ll_license_end_type_choose, "field 'll_license_end_type_choose' and method 'onClick'");
    target.ll_license_end_type_choose = Utils.castView(view, R.id.ll_license_end_type_choose, "field 'll_license_end_type_choose'", LinearLayout.class);
    llLicenseEndTypeChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_license_end_choose = Utils.findRequiredViewAsType(source, R.id.iv_license_end_choose, "field 'iv_license_end_choose'", ImageView.class);
    // The end-type choose and end-type long rows each get their own listener, but both lead to the
    // same onClick as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.ll_license_end_type_long, "field 'll_license_end_type_long' and method 'onClick'");
    target.ll_license_end_type_long = Utils.castView(view, R.id.ll_license_end_type_long, "field 'll_license_end_type_long'", LinearLayout.class);
    llLicenseEndTypeLongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ImageView paired with the long row is bound without a listener, so only the surrounding
    // row reacts to taps.
    target.iv_license_end_long = Utils.findRequiredViewAsType(source, R.id.iv_license_end_long, "field 'iv_license_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_license_end_choose, "field 'll_license_end_choose' and method 'onClick'");
    target.ll_license_end_choose = Utils.castView(view, R.id.ll_license_end_choose, "field 'll_license_end_choose'", LinearLayout.class);
    llLicenseEndChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_license_end, "field 'tvLicenseEnd'", TextView.class);
    // Card front, back and hand images follow the license image pattern: the RelativeLayout takes
    // the click while the matching ImageView is bound as a plain field.
    target.ivCardFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_front_img, "field 'rlCardFrontImg' and method 'onClick'");
    target.rlCardFrontImg = Utils.castView(view, R.id.rl_card_front_img, "field 'rlCardFrontImg'", RelativeLayout.class);
    rlCardFrontImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardBackImg = Utils.findRequiredViewAsType(source, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_back_img, "field 'rlCardBackImg' and method 'onClick'");
    target.rlCardBackImg = Utils.castView(view, R.id.rl_card_back_img, "field 'rlCardBackImg'", RelativeLayout.class);
    rlCardBackImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Merchant name and card id EditTexts are bound without listeners, like the license text
    // fields.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
    target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
    tvCardStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card end-type and end-date rows mirror the license end-type rows above, with the same
    // debounced forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose' and method 'onClick'");
    target.ll_card_end_type_choose = Utils.castView(view, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose'", LinearLayout.class);
    llCardEndTypeChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card_end_choose = Utils.findRequiredViewAsType(source, R.id.iv_card_end_choose, "field 'iv_card_end_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'll_card_end_type_long' and method 'onClick'");
    target.ll_card_end_type_long = Utils.castView(view, R.id.ll_card_end_type_long, "field 'll_card_end_type_long'", LinearLayout.class);
    llCardEndTypeLongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card_end_long = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'iv_card_end_long'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_end_choose, "field 'll_card_end_choose' and method 'onClick'");
    target.ll_card_end_choose = Utils.castView(view, R.id.ll_card_end_choose, "field 'll_card_end_choose'", LinearLayout.class);
    llCardEndChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCardEnd = Utils.findRequiredViewAsType(source, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_hand_img, "field 'rlCardHandImg' and method 'onClick'");
    target.rlCardHandImg = Utils.castView(view, R.id.rl_card_hand_img, "field 'rlCardHandImg'", RelativeLayout.class);
    rlCardHandImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardHandImg = Utils.findRequiredViewAsType(source, R.id.iv_card_hand_img, "field 'ivCardHandImg'", ImageView.class);
    // Back and next are cast to QMUIRoundButton, so the layout must use that class for rb_back and
    // rb_next or the cast throws.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears every view field on the fragment and removes every listener
   * this binding installed.
   */
  @Override
  public void unbind() {
    MerchantCertifiedTwoFragment target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so a second call fails
    // here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding counts as unbound even if a later step threw.
    this.target = null;

    // All twenty-nine view fields set by the constructor are nulled, so the fragment no longer
    // references the old view tree.
    target.llLicense = null;
    target.ivLicenseImg = null;
    target.rlLicenseImg = null;
    target.etLicenseName = null;
    target.etLicenseNo = null;
    target.tvLicenseStart = null;
    target.ll_license_end_type_choose = null;
    target.iv_license_end_choose = null;
    target.ll_license_end_type_long = null;
    target.iv_license_end_long = null;
    target.ll_license_end_choose = null;
    target.tvLicenseEnd = null;
    target.ivCardFrontImg = null;
    target.rlCardFrontImg = null;
    target.ivCardBackImg = null;
    target.rlCardBackImg = null;
    target.etMerchantName = null;
    target.etCardId = null;
    target.tvCardStart = null;
    target.ll_card_end_type_choose = null;
    target.iv_card_end_choose = null;
    target.ll_card_end_type_long = null;
    target.iv_card_end_long = null;
    target.ll_card_end_choose = null;
    target.tvCardEnd = null;
    target.rlCardHandImg = null;
    target.ivCardHandImg = null;
    target.rbBack = null;
    target.rbNext = null;

    // Listeners are removed from the views themselves because each one is an anonymous class that
    // captures target. The stored click views are then dropped too.
    rlLicenseImgClickView.setOnClickListener(null);
    rlLicenseImgClickView = null;
    tvLicenseStartClickView.setOnClickListener(null);
    tvLicenseStartClickView = null;
    llLicenseEndTypeChooseClickView.setOnClickListener(null);
    llLicenseEndTypeChooseClickView = null;
    llLicenseEndTypeLongClickView.setOnClickListener(null);
    llLicenseEndTypeLongClickView = null;
    llLicenseEndChooseClickView.setOnClickListener(null);
    llLicenseEndChooseClickView = null;
    rlCardFrontImgClickView.setOnClickListener(null);
    rlCardFrontImgClickView = null;
    rlCardBackImgClickView.setOnClickListener(null);
    rlCardBackImgClickView = null;
    tvCardStartClickView.setOnClickListener(null);
    tvCardStartClickView = null;
    llCardEndTypeChooseClickView.setOnClickListener(null);
    llCardEndTypeChooseClickView = null;
    llCardEndTypeLongClickView.setOnClickListener(null);
    llCardEndTypeLongClickView = null;
    llCardEndChooseClickView.setOnClickListener(null);
    llCardEndChooseClickView = null;
    rlCardHandImgClickView.setOnClickListener(null);
    rlCardHandImgClickView = null;
    rbBackClickView.setOnClickListener(null);
    rbBackClickView = null;
    rbNextClickView.setOnClickListener(null);
    rbNextClickView = null;
  }
}
