/*
 * Connects GestureslockActivity to its layout. It fills the avatar, hint text, pattern view and
 * login link fields, and sends taps on the link to the no-argument onViewClicked. unbind clears
 * all four fields and the link's listener, and can run only once.
 */
package com.alritia.group.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.widget.CircleImageView;
import com.wangnan.library.GestureLockView;
import com.alritia.group.R;

/**
 * Binds GestureslockActivity's header, hint, pattern view and login link; the link goes to onViewClicked.
 */
public class GestureslockActivity_ViewBinding implements Unbinder {
  private GestureslockActivity target;

  private View view7f0a0300;

  public GestureslockActivity_ViewBinding(GestureslockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GestureslockActivity_ViewBinding(final GestureslockActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvUserHeader'", CircleImageView.class);
    target.mTvGestureContent = Utils.findRequiredViewAsType(source, R.id.tv_gesture_content, "field 'mTvGestureContent'", TextView.class);
    target.mGesturelockview = Utils.findRequiredViewAsType(source, R.id.gesturelockview, "field 'mGesturelockview'", GestureLockView.class);
    // tv_login is looked up once and serves both as the mTvLogin field and as the click source.
    // castView fails if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view7f0a0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no argument and
        // serves only this view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GestureslockActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHeader = null;
    target.mTvGestureContent = null;
    target.mGesturelockview = null;
    target.mTvLogin = null;

    view7f0a0300.setOnClickListener(null);
    view7f0a0300 = null;
  }
}
