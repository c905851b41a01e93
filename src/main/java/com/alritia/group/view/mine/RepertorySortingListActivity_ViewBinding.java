/*
 * Connects RepertorySortingListActivity's annotated fields and click handler to views. The
 * constructor looks up each view under a root, which is the window's decor view by default, stores
 * it on the target and wires clicks on the back and right-title views to onViewClicked. unbind
 * reverses this once, clearing the target's fields and the click listeners held here.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class RepertorySortingListActivity_ViewBinding implements Unbinder {
  private RepertorySortingListActivity target;

  /**
   * Held only so unbind can remove the listener set on the back view.
   */
  private View view7f0801ee;

  private View view7f080694;

  public RepertorySortingListActivity_ViewBinding(RepertorySortingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepertorySortingListActivity_ViewBinding(RepertorySortingListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0801ee = view;
    // The debouncing listener drops a click that follows too closely after another, so a double
    // tap does not finish or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view7f080694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepertorySortingListActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f080694.setOnClickListener(null);
    view7f080694 = null;
  }
}
