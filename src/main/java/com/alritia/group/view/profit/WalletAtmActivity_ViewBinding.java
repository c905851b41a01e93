/*
 * Looks up WalletAtmActivity's views under a root view, stores them in the activity's fields, and
 * routes clicks on the back icon and the right-hand title to the activity's onViewClicked. The two
 * clickable views are also kept here so that unbind can remove their listeners after it clears
 * every field it set.
 */
package com.alritia.group.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class WalletAtmActivity_ViewBinding implements Unbinder {
  private WalletAtmActivity target;

  /**
   * Kept only so unbind can detach the listener. The activity's ivBack field is nulled first, so
   * it can't be used for that.
   */
  private View ivBackClickView;

  private View tvTitleRightClickView;

  public WalletAtmActivity_ViewBinding(WalletAtmActivity target) {
    // The decor view roots the search at the whole window. The layout must already be set, because
    // Utils.findRequiredView throws IllegalStateException if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public WalletAtmActivity_ViewBinding(final WalletAtmActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.iv_back is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewTopWhiteBg = Utils.findRequiredView(source, R.id.view_top_white_bg, "field 'viewTopWhiteBg'");
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletAtmActivity target = this.target;
    // Reading target and nulling it before clearing makes a second unbind throw instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.viewLineBottom = null;
    target.appBar = null;
    target.viewTopWhiteBg = null;
    target.tvAllMoney = null;
    target.rvCommonList = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The anonymous listeners capture the activity, so clearing them keeps the views from holding
    // it after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvTitleRightClickView.setOnClickListener(null);
    tvTitleRightClickView = null;
  }
}
