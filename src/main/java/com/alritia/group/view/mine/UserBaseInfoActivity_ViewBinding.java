/*
 * Connects UserBaseInfoActivity's bound fields and back click to views found under a root, which
 * is the window's decor view by default. Only the iv_black view gets a click listener, which calls
 * the no-argument onViewClicked; the other six views are just looked up, type-checked and stored
 * on the target. unbind clears all seven fields and that listener, and may run only once.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.CircleImageView;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view after the target's fields are
   * cleared.
   */
  private View view7f0801f2;

  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup throws when the id is missing or the view is not of the given class, naming the
    // field in the error.
    target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvUserHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.mIvBlack = null;
    target.mIvUserHeader = null;
    target.mTvUserName = null;
    target.mTvUserLevel = null;
    target.mTvUserPhone = null;
    target.mIvQrcode = null;
    target.mTvRecommendCode = null;

    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
  }
}
