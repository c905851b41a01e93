/*
 * Looks up LoginActivity's username and password inputs and three tappable views under a given
 * root, stores them on the activity, and sends every tap to the activity's single onViewClicked.
 * unbind undoes all of this, and can run only once.
 */
package com.alritia.group.view.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds LoginActivity's two input fields and routes the login, register and forgotten-password
 * taps to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which clears it. A second unbind sees null and throws.
   */
  private LoginActivity target;

  private View view7f0a01e0;

  private View view7f0a01e1;

  private View view7f0a01e2;

  /**
   * Searches from the window's decor view, so the ids can sit anywhere in the activity's content.
   * The layout must already be set on the window when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // All three tappable views share one handler, so onViewClicked must tell them apart by the
    // view it receives. If the id is absent, the quoted text labels the error that is thrown.
    view = Utils.findRequiredView(source, R.id.rb_login, "method 'onViewClicked'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view7f0a01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.etPassword = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
  }
}
