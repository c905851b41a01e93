/*
 * Connects the activity's view fields to their layout views and sends taps on the back arrow to
 * the activity's onClick through a debouncing listener. The one-argument constructor binds against
 * the window's decor view. unbind sets every bound field to null and detaches the click listener;
 * calling it a second time throws IllegalStateException.
 */
package com.alritia.group.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class CardCouponUploadImgActivity_ViewBinding implements Unbinder {
  private CardCouponUploadImgActivity target;

  private View view7f0801ee;

  public CardCouponUploadImgActivity_ViewBinding(CardCouponUploadImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardCouponUploadImgActivity_ViewBinding(CardCouponUploadImgActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout, and the error message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so that unbind can clear its listener later.
    view7f0801ee = view;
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
  public void unbind() {
    CardCouponUploadImgActivity target = this.target;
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

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
