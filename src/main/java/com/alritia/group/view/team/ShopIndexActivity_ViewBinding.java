/*
 * Binds a ShopIndexActivity's back button, tab layout and view pager into its fields, and routes
 * back-button clicks to the activity's onClick. The constructor finds each required view by id
 * under the source view. unbind reverses this and can run only once.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class ShopIndexActivity_ViewBinding implements Unbinder {
  private ShopIndexActivity target;

  private View view7f0801ee;

  public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopIndexActivity_ViewBinding(final ShopIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopIndexActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
