/*
 * Binds the fragment's four views and routes taps on the back icon and on the orders entry to the
 * fragment's single onClick handler. The two clickable views are kept in fields so that unbind can
 * detach their listeners as well as clear the fragment's view fields.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class EquipmentProcurementFragment_ViewBinding implements Unbinder {
  private EquipmentProcurementFragment target;

  /**
   * Holds the back icon so unbind can remove its click listener.
   */
  private View view7f0801ee;

  /**
   * Holds the orders entry, which has no field on the fragment, so this is the only reference
   * through which its listener can be removed.
   */
  private View view7f080565;

  public EquipmentProcurementFragment_ViewBinding(final EquipmentProcurementFragment target,
      View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0801ee = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_dd, "method 'onClick'");
    view7f080565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentProcurementFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops these views from calling into the fragment after the binding is
    // released.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f080565.setOnClickListener(null);
    view7f080565 = null;
  }
}
