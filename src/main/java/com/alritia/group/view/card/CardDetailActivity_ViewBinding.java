/*
 * Binds CardDetailActivity's image, three round buttons and title to its fields, and sends
 * back-icon taps to onClick. Views are found by id under the decor view or a given root. unbind
 * nulls the fields, detaches the listener, and throws on a repeat call.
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

/**
 * Binds the view fields and the back-button click of CardDetailActivity. unbind reverses both.
 */
public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * Holds the back-icon view only so that unbind can remove its listener.
   */
  private View view7f0801ef;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The three round buttons are bound as fields with no click handlers here.
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", QMUIRoundButton.class);
    target.rbElse = Utils.findRequiredViewAsType(source, R.id.rb_else, "field 'rbElse'", QMUIRoundButton.class);
    target.rbShare = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rbShare'", QMUIRoundButton.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The back icon is bound for its click only, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // Once target is null, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rbMy = null;
    target.rbElse = null;
    target.rbShare = null;
    target.tvTopTitle = null;

    // Dropping the listener releases the activity that the anonymous class captured.
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
  }
}
