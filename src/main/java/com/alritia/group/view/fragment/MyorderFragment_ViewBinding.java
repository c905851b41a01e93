/*
 * Fills the order fragment's tab strip and page pager from its inflated layout, failing if either
 * id is missing, and clears both on unbind.
 */
package com.alritia.group.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class MyorderFragment_ViewBinding implements Unbinder {
  private MyorderFragment target;

  public MyorderFragment_ViewBinding(MyorderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyorderFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
