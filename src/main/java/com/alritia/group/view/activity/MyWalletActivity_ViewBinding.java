/*
 * Looks up MyWalletActivity's title bar and balance text in a view tree and assigns them to the
 * activity's fields. Clicks on the back icon and the next button both go to the activity's single
 * onClick, which tells them apart by view id. Both clicked views are kept in fields so unbind can
 * detach their listeners. unbind also clears the activity's fields and throws if called a second
 * time.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view7f0801ee;

  private View view7f0805f8;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the local view variable; the field assigned next keeps this second button for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0805f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopTitle = null;
    target.tvMoney = null;

    // Listeners are removed from both held views before the fields are nulled, so the views no
    // longer call into the activity.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0805f8.setOnClickListener(null);
    view7f0805f8 = null;
  }
}
