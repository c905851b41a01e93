/*
 * Binds CardCouponUploadTextActivity's annotated fields to views found under a root view and
 * routes back-button clicks to the activity's onClick through ButterKnife's debouncing listener.
 * unbind reverses this by clearing every field and the click listener. After the first call,
 * unbind refuses to run again.
 */
package com.alritia.group.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class CardCouponUploadTextActivity_ViewBinding implements Unbinder {
  private CardCouponUploadTextActivity target;

  private View ivBackView;

  @UiThread
  public CardCouponUploadTextActivity_ViewBinding(CardCouponUploadTextActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCouponUploadTextActivity_ViewBinding(final CardCouponUploadTextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, then forwards the
    // rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rbGo = Utils.findRequiredViewAsType(source, R.id.rb_go, "field 'rbGo'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponUploadTextActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.tvTitle = null;
    target.tvBonus = null;
    target.tvDesc = null;
    target.rvCommonList = null;
    target.ivAdd = null;
    target.rbGo = null;

    // Detaching the listener stops the retained back-button view from calling back into the
    // activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
