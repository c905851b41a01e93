/*
 * Binds ForgetPayPasswordActivity's views from the given root into its fields: the title, the
 * phone label, the code field, the send-code label and both password fields. The send-code label,
 * the back icon and the modify button each get a debouncing listener that calls the activity's
 * onViewClicked, which switches on the clicked id. unbind clears the fields and the listeners once
 * and throws on a repeat call.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPayPasswordActivity target;

  /**
   * Kept so unbind can remove the listener; back and modify have no activity field, so these are
   * the only references to them here.
   */
  private View mSendCodeView;

  private View mBackView;

  private View mModifyView;

  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    // Searches the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // One lookup serves both the field and the click listener, so the label the countdown updates
    // is the same view whose taps request a code.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    mSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    mModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    // Guards against a second unbind after the references are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvPhone = null;
    target.mEtVerificationCode = null;
    // Clearing this field is the case the activity's countdown null checks handle.
    target.mTvVerificationCode = null;
    target.mEtPassword = null;
    target.etPasswordAgain = null;

    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mModifyView.setOnClickListener(null);
    mModifyView = null;
  }
}
