/*
 * Connects MyorderListFragment's tab strip and ViewPager fields to the inflated views, failing
 * through Utils when either is missing, and clears both on unbind.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class MyorderListFragment_ViewBinding implements Unbinder {
  private MyorderListFragment target;

  public MyorderListFragment_ViewBinding(MyorderListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyorderListFragment target = this.target;
    // A second unbind throws, since the target reference is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mVpOrder = null;
  }
}
