/*
 * Looks up ZHCardActivity's title text, tab layout and view pager in a view tree and assigns them
 * to the activity's fields. Back-icon clicks go to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the tree. unbind nulls the three fields, removes the
 * click listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class ZHCardActivity_ViewBinding implements Unbinder {
  private ZHCardActivity target;

  private View view7f0801ee;

  public ZHCardActivity_ViewBinding(ZHCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZHCardActivity_ViewBinding(final ZHCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801ee = view;
    // ButterKnife's DebouncingOnClickListener forwards through doClick and drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZHCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
