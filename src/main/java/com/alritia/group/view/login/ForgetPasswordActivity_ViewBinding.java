/*
 * Links ForgetPasswordActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id, assigns it to the matching field and sends clicks from six views to
 * onViewClicked through debouncing listeners. The six clickable views are also kept here, so
 * unbind can detach their listeners and then drop every reference. unbind works only once; a
 * second call throws.
 */
package com.alritia.group.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

/**
 * Holds the activity and the clickable views between construction and unbind.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewRbVerificationCode;

  private View viewIvOpenEyes;

  private View viewIvEyesTwo;

  private View viewRbConfirm;

  private View viewIvBack;

  private View viewTvContactService;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type.
    // The quoted text names the field for that error.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // The view is looked up once, cast for the field, and the same reference is used for the
    // listener.
    view = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onViewClicked'");
    target.rb_verification_code = Utils.castView(view, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    viewRbVerificationCode = view;
    // The debouncing listener filters rapid repeat taps before passing the view to onViewClicked,
    // which then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_openEyes, "field 'mIvOpenEyes' and method 'onViewClicked'");
    target.mIvOpenEyes = Utils.castView(view, R.id.iv_openEyes, "field 'mIvOpenEyes'", ImageView.class);
    viewIvOpenEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'etPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyes_two, "field 'ivEyesTwo' and method 'onViewClicked'");
    target.ivEyesTwo = Utils.castView(view, R.id.iv_eyes_two, "field 'ivEyesTwo'", ImageView.class);
    viewIvEyesTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    viewRbConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and contact views have no field in the activity. Only their listeners are set, and
    // the views are kept just so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    viewTvContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding the views; code using these fields
    // afterwards must check for null, as TimeCount does.
    target.mEtUsername = null;
    target.mEtVerificationCode = null;
    target.rb_verification_code = null;
    target.mEtPassword = null;
    target.mIvOpenEyes = null;
    target.etPasswordTwo = null;
    target.ivEyesTwo = null;
    target.rbConfirm = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through
    // target.
    viewRbVerificationCode.setOnClickListener(null);
    viewRbVerificationCode = null;
    viewIvOpenEyes.setOnClickListener(null);
    viewIvOpenEyes = null;
    viewIvEyesTwo.setOnClickListener(null);
    viewIvEyesTwo = null;
    viewRbConfirm.setOnClickListener(null);
    viewRbConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvContactService.setOnClickListener(null);
    viewTvContactService = null;
  }
}
