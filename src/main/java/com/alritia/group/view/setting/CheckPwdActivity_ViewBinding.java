/*
 * Wires a CheckPwdActivity to its layout: the constructor finds the title, change-pay-password
 * text, eye icon, password field, back icon and confirm button under the source view, stores the
 * first four on the activity's fields, and routes the four clickable views to the activity's
 * single onViewClicked(View). The click views are also kept here so unbind can detach their
 * listeners and drop every reference once; a second unbind throws.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class CheckPwdActivity_ViewBinding implements Unbinder {
  private CheckPwdActivity target;

  /**
   * Click views are held here because back and confirm have no field on the activity, yet their
   * listeners must still be removed in unbind.
   */
  private View mChangePayPwdView;

  private View mIvEyesView;

  private View mBackView;

  private View mConfirmView;

  public CheckPwdActivity_ViewBinding(CheckPwdActivity target) {
    // Uses the window's decor view as the search root, so the whole content hierarchy of the
    // already inflated activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPwdActivity_ViewBinding(final CheckPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw at bind time, and the quoted
    // description names the field in that error.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pay_pwd, "field 'mTvChangePayPwd' and method 'onViewClicked'");
    target.mTvChangePayPwd = Utils.castView(view, R.id.tv_change_pay_pwd, "field 'mTvChangePayPwd'", TextView.class);
    mChangePayPwdView = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call, and the
    // activity tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    mIvEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeat call fails the null check above instead
    // of touching already cleared views.
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvChangePayPwd = null;
    target.ivEyes = null;
    target.etPassword = null;

    mChangePayPwdView.setOnClickListener(null);
    mChangePayPwdView = null;
    mIvEyesView.setOnClickListener(null);
    mIvEyesView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
