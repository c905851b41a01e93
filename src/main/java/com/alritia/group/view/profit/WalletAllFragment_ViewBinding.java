/*
 * Connects WalletAllFragment's header, back button, tab layout and pager fields to views under the
 * given root, and sends back-button clicks to onClick. unbind nulls each field and removes the
 * click listener, and it throws if called a second time.
 */
package com.alritia.group.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class WalletAllFragment_ViewBinding implements Unbinder {
  private WalletAllFragment target;

  private View ivBackView;

  public WalletAllFragment_ViewBinding(final WalletAllFragment target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view;
    // The back view serves both as the mIvBack field and as the click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed through the saved ivBackView because the fragment's own mIvBack was
    // set to null just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
