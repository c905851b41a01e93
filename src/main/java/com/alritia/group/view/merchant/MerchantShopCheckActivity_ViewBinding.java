/*
 * Connects MerchantShopCheckActivity's view fields and its back-icon click to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup throws if the id is missing or the view has the wrong type. Clicks go
 * through ButterKnife's DebouncingOnClickListener, which drops a repeat click that arrives before
 * the previous one has been handled.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class MerchantShopCheckActivity_ViewBinding implements Unbinder {
  private MerchantShopCheckActivity target;

  /**
   * Keeps the back view after its field on the activity is cleared, so unbind can still detach its
   * listener.
   */
  private View view7f0800f0;

  public MerchantShopCheckActivity_ViewBinding(MerchantShopCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantShopCheckActivity_ViewBinding(final MerchantShopCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantShopCheckActivity target = this.target;
    // Unbinding works once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
  }
}
