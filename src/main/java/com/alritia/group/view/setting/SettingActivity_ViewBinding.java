/*
 * The constructor fetches the title, the two switch images and the unsubscribe row, failing if any
 * required id is missing, and attaches a debouncing listener to twelve tappable views. Each
 * tappable view is kept in its own field so unbind() can detach its listener; unbind() also nulls
 * the four activity fields. Every listener calls the same onViewClicked with the tapped view, so
 * adding a row means a lookup here, a field and a matching release in unbind().
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds SettingActivity's title, switches and unsubscribe row, and routes every row tap to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind(); a second call then throws.
   */
  private SettingActivity target;

  /**
   * Each of the twelve view fields holds one tapped view only so unbind() can remove its listener
   * later; none is read anywhere else.
   */
  private View view7f0a0300;

  private View view7f0a0301;

  private View view7f0a0302;

  private View view7f0a0303;

  private View view7f0a0304;

  private View view7f0a0305;

  private View view7f0a0306;

  private View view7f0a0307;

  private View view7f0a0308;

  private View view7f0a0309;

  private View view7f0a030a;

  private View view7f0a030b;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the decor view needs the activity's content already set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The two switch images are bound as fields only; this binding gives them no listener.
    target.ivGesturelock = Utils.findRequiredViewAsType(source, R.id.iv_gesturelock, "field 'ivGesturelock'", ImageView.class);
    target.ivHideIndo = Utils.findRequiredViewAsType(source, R.id.iv_hide_indo, "field 'ivHideIndo'", ImageView.class);
    // The unsubscribe row is both a field and a click target, so it is fetched once as a plain
    // view and then cast.
    view = Utils.findRequiredView(source, R.id.rl_unsubscribe, "field 'rlUnsubscribe' and method 'onViewClicked'");
    // castView fails if the view with this id is not a RelativeLayout.
    target.rlUnsubscribe = Utils.castView(view, R.id.rl_unsubscribe, "field 'rlUnsubscribe'", RelativeLayout.class);
    view7f0a030a = view;
    // Every listener forwards the tapped view p0, which is the only way onViewClicked can tell the
    // twelve taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and the remaining rows carry no field on the activity; they exist only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_debit_card, "method 'onViewClicked'");
    view7f0a0304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pay_pwd, "method 'onViewClicked'");
    view7f0a0305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onViewClicked'");
    view7f0a0306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_auth, "method 'onViewClicked'");
    view7f0a0307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_login_pwd, "method 'onViewClicked'");
    view7f0a0308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay_pwd, "method 'onViewClicked'");
    view7f0a0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is bound the same way as the rows and shares the same handler.
    view = Utils.findRequiredView(source, R.id.rb_logout, "method 'onViewClicked'");
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields set on the activity are nulled; the other tapped views never became
    // activity fields.
    target.tvTopTitle = null;
    target.ivGesturelock = null;
    target.ivHideIndo = null;
    target.rlUnsubscribe = null;

    // Each listener is removed before its field is nulled, since the field is the only remaining
    // handle on that view here.
    view7f0a0300.setOnClickListener(null);
    view7f0a0300 = null;
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
    view7f0a0304.setOnClickListener(null);
    view7f0a0304 = null;
    view7f0a0305.setOnClickListener(null);
    view7f0a0305 = null;
    view7f0a0306.setOnClickListener(null);
    view7f0a0306 = null;
    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
    view7f0a0308.setOnClickListener(null);
    view7f0a0308 = null;
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
    // The unsubscribe row is released here too, along with the other eleven views.
    view7f0a030a.setOnClickListener(null);
    view7f0a030a = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
  }
}
