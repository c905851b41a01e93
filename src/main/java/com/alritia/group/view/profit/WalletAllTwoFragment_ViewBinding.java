/*
 * Connects WalletAllTwoFragment's tab layout and pager fields to views under the given root, and
 * nulls both on unbind. There is no click listener to detach. A second unbind throws because the
 * stored target is already cleared.
 */
package com.alritia.group.view.profit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class WalletAllTwoFragment_ViewBinding implements Unbinder {
  private WalletAllTwoFragment target;

  public WalletAllTwoFragment_ViewBinding(WalletAllTwoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletAllTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
