/*
 * Finds the title and both input fields in the source view and assigns them to the activity, then
 * hooks the back and confirm views to onViewClicked. Each lookup throws if the id is missing or
 * the view has the wrong type, and the message names the field. The two clicked views are held so
 * unbind can remove their listeners.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds UserVerifyActivity's title and two input fields, and routes the back and confirm taps to
 * onViewClicked.
 */
public class UserVerifyActivity_ViewBinding implements Unbinder {
  private UserVerifyActivity target;

  private View view7f0a01da;

  private View view7f0a0209;

  public UserVerifyActivity_ViewBinding(UserVerifyActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserVerifyActivity_ViewBinding(final UserVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "method 'onViewClicked'");
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVerifyActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etName = null;
    target.etIdCard = null;

    // Removing the listeners stops later taps from reaching the detached activity.
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
  }
}
