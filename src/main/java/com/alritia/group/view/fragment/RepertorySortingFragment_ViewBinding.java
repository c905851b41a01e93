/*
 * Connects RepertorySortingFragment's search field, tab strip and ViewPager fields to the inflated
 * views, failing through Utils when any is missing, and clears all three on unbind.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class RepertorySortingFragment_ViewBinding implements Unbinder {
  private RepertorySortingFragment target;

  public RepertorySortingFragment_ViewBinding(RepertorySortingFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepertorySortingFragment target = this.target;
    // A second unbind throws, since the target reference is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
