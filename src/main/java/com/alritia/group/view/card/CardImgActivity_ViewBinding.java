/*
 * Binds CardImgActivity's three view fields and its back-button handler; ButterKnife.bind in
 * initViews creates this object. The one-argument constructor searches the window's decor view. In
 * the two-argument one, each lookup throws if its id is missing or has the wrong type, and the
 * message names the field or method. unbind reverses all of this and may run only once.
 */
package com.alritia.group.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class CardImgActivity_ViewBinding implements Unbinder {
  private CardImgActivity target;

  private View view7f0801ee;

  @UiThread
  public CardImgActivity_ViewBinding(CardImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardImgActivity_ViewBinding(final CardImgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rbElse = Utils.findRequiredViewAsType(source, R.id.rb_else, "field 'rbElse'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Held so that unbind can detach the listener from this exact view.
    view7f0801ee = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardImgActivity target = this.target;
    // Because target is nulled below, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivImg = null;
    target.rbElse = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
