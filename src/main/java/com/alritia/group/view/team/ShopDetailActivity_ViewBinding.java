/*
 * Connects ShopDetailActivity's bound view fields to views found under a source view and routes
 * back-icon clicks to its onClick. The one-argument constructor uses the window's decor view as
 * that source, so the content view must already be set. unbind reverses this: it nulls every
 * field, removes the click listener and clears target, so it can run only once.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.view.tagview.FlowTagLayout;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View view7f0801ee;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and serves both the field and the click listener. The
    // description names both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ee = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive in quick succession
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws when the id is absent from the layout or the view has another type, and
    // the message names the field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLx = Utils.findRequiredViewAsType(source, R.id.iv_lx, "field 'ivLx'", ImageView.class);
    target.tvLxNot = Utils.findRequiredViewAsType(source, R.id.tv_lx_not, "field 'tvLxNot'", TextView.class);
    target.ivZh = Utils.findRequiredViewAsType(source, R.id.iv_zh, "field 'ivZh'", ImageView.class);
    target.tvPosNo = Utils.findRequiredViewAsType(source, R.id.tv_pos_no, "field 'tvPosNo'", TextView.class);
    target.ftlTags = Utils.findRequiredViewAsType(source, R.id.ftl_tags, "field 'ftlTags'", FlowTagLayout.class);
    target.rbMemo = Utils.findRequiredViewAsType(source, R.id.rb_memo, "field 'rbMemo'", QMUIRoundButton.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinatorlayout = null;
    target.civAvatar = null;
    target.tvName = null;
    target.ivLx = null;
    target.tvLxNot = null;
    target.ivZh = null;
    target.tvPosNo = null;
    target.ftlTags = null;
    target.rbMemo = null;
    target.tvInfo = null;
    target.tvAllMoney = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the back view's reference to the activity through the click
    // callback.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
