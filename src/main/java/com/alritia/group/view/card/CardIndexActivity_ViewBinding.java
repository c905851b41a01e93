/*
 * Binds CardIndexActivity's five view fields and routes back-button clicks to onViewClicked;
 * ButterKnife.bind in initViews creates this object. The one-argument constructor searches the
 * window's decor view. In the two-argument one, each lookup throws if its id is missing or has the
 * wrong type, and the message names the field or method. unbind clears the fields, detaches the
 * listener and throws if it is called a second time.
 */
package com.alritia.group.view.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class CardIndexActivity_ViewBinding implements Unbinder {
  private CardIndexActivity target;

  private View view7f0801ee;

  @UiThread
  public CardIndexActivity_ViewBinding(CardIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardIndexActivity_ViewBinding(final CardIndexActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.bannerList = Utils.findRequiredViewAsType(source, R.id.banner_list, "field 'bannerList'", BGABanner.class);
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Held so that unbind can remove the listener from this exact view.
    view7f0801ee = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, then forwards the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind finds null and throws instead of clearing fields
    // again.
    this.target = null;

    target.tvTopTitle = null;
    target.bannerList = null;
    target.rvApp = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
