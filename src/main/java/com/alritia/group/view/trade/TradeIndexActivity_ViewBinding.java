/*
 * Binds TradeIndexActivity's back button, tab layout and pager from its layout, and forwards back
 * clicks to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * and throws if it is called twice. The one-argument constructor searches the window's decor view.
 */
package com.alritia.group.view.trade;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class TradeIndexActivity_ViewBinding implements Unbinder {
  private TradeIndexActivity target;

  private View ivBackView;

  public TradeIndexActivity_ViewBinding(TradeIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeIndexActivity_ViewBinding(final TradeIndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws with mIvBack and onViewClicked named in the message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is stored so unbind can remove its click listener after the target is released.
    ivBackView = view;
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
    TradeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
