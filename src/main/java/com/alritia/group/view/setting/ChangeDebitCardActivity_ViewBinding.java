/*
 * Binds ChangeDebitCardActivity's views to its fields and sends taps on the card photo, confirm,
 * send-code, bank and back views to the single onViewClicked, which tells them apart by view id.
 * Each clickable view is also kept in a private field so unbind can remove its listener.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ChangeDebitCardActivity_ViewBinding implements Unbinder {
  private ChangeDebitCardActivity target;

  /**
   * Clickable views are held here only so that unbind can detach their listeners.
   */
  private View ivBankCardView;

  private View tvConfirmView;

  private View tvVerificationCodeView;

  private View etBankView;

  private View ivBackView;

  @UiThread
  public ChangeDebitCardActivity_ViewBinding(ChangeDebitCardActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDebitCardActivity_ViewBinding(final ChangeDebitCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bank_card, "field 'mIvBankCard' and method 'onViewClicked'");
    target.mIvBankCard = Utils.castView(view, R.id.iv_bank_card, "field 'mIvBankCard'", ImageView.class);
    ivBankCardView = view;
    // Each tap passes the clicked view through, so the shared handler can switch on its id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required lookup throws, naming the quoted field, when the id is absent from the layout or
    // the view has a different type.
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'mEtBank' and method 'onViewClicked'");
    target.mEtBank = Utils.castView(view, R.id.et_bank, "field 'mEtBank'", TextView.class);
    etBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The back icon has no field in the activity, so only its listener is bound and tracked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDebitCardActivity target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets code that checks them, such as TimeCount, see that the views are
    // gone.
    target.mIvBankCard = null;
    target.mTvUserPhone = null;
    target.mEtBankCardNum = null;
    target.mTvConfirm = null;
    target.mTvVerificationCode = null;
    target.mEtVerificationCode = null;
    target.mEtBank = null;
    target.mTvUserName = null;

    // Listeners are removed so the views no longer hold the activity through their anonymous
    // listener classes.
    ivBankCardView.setOnClickListener(null);
    ivBankCardView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    etBankView.setOnClickListener(null);
    etBankView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
