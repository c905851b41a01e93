/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's matching field. Seven views also get a debouncing click listener that forwards
 * to onViewClicked, and they are kept here so unbind can detach those listeners. unbind works
 * once; a second call throws because target has already been cleared.
 */
package com.alritia.group.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views that carry click listeners. Each is assigned in the constructor next to its matching
   * field and is kept only so unbind can remove its listener.
   */
  private View view7f0803b2;

  private View view7f080238;

  private View view7f080397;

  private View view7f0801eb;

  private View view7f080629;

  private View view7f0801ee;

  private View view7f08055b;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions name the field and method being bound; they are used in the error
    // raised when a required view is missing or has the wrong type.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // A clickable view is found once, then cast into the activity field, remembered in a listener
    // field and given a listener; the same view object serves all three.
    view = Utils.findRequiredView(source, R.id.rb_verification_code, "field 'rb_verification_code' and method 'onViewClicked'");
    target.rb_verification_code = Utils.castView(view, R.id.rb_verification_code, "field 'rb_verification_code'", QMUIRoundButton.class);
    view7f0803b2 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // fast double tap does not send two requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtRecommendationCode = Utils.findRequiredViewAsType(source, R.id.et_recommendation_code, "field 'mEtRecommendationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_openEyes, "field 'mIvOpenEyes' and method 'onViewClicked'");
    target.mIvOpenEyes = Utils.castView(view, R.id.iv_openEyes, "field 'mIvOpenEyes'", ImageView.class);
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'mRlPrivacy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agree_privacy, "field 'ivAgreePrivacy' and method 'onViewClicked'");
    target.ivAgreePrivacy = Utils.castView(view, R.id.iv_agree_privacy, "field 'ivAgreePrivacy'", ImageView.class);
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    view7f080629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    // iv_back and tv_contact_service have no field in the activity; they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    view7f08055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of working through the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its code detect a cleared binding, as TimeCount does with
    // rb_verification_code.
    target.mEtUsername = null;
    target.mEtVerificationCode = null;
    target.rb_verification_code = null;
    target.mEtRecommendationCode = null;
    target.etPassword = null;
    target.mIvOpenEyes = null;
    target.rbConfirm = null;
    target.mRlPrivacy = null;
    target.ivAgreePrivacy = null;
    target.mTvPrivacy = null;
    target.mContainer = null;

    // Detaching the listeners stops late clicks from calling onViewClicked on an activity whose
    // fields are already null.
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f080629.setOnClickListener(null);
    view7f080629 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f08055b.setOnClickListener(null);
    view7f08055b = null;
  }
}
