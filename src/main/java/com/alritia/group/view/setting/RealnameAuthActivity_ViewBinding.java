/*
 * The constructor fetches the title and three inputs, failing if any id is missing, then attaches
 * a listener to the back and confirm views and keeps each in its own field; unbind() nulls the
 * activity's fields and detaches both listeners.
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
 * Binds RealnameAuthActivity's title and three input fields, and routes the back and confirm taps
 * to onViewClicked.
 */
public class RealnameAuthActivity_ViewBinding implements Unbinder {
  private RealnameAuthActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f0a01e3;

  /**
   * Holds the confirm view for the same purpose.
   */
  private View view7f0a0209;

  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01e3 = view;
    // Both listeners call the same onViewClicked, which tells the taps apart by view id; the
    // debouncer drops a tap following another too closely.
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
    RealnameAuthActivity target = this.target;
    // A second unbind() throws, because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.etBankId = null;

    // Clearing the listener drops the anonymous class's hold on target.
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
  }
}
