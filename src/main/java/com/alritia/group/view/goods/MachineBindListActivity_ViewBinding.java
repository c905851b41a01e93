/*
 * Binds MachineBindListActivity's tab strip, pager and back button with ButterKnife, and undoes it
 * in unbind. The constructor looks up each view under the given root, failing if one is missing or
 * of the wrong type, and routes back clicks through a debouncing listener to the activity's
 * onClick.
 */
package com.alritia.group.view.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class MachineBindListActivity_ViewBinding implements Unbinder {
  private MachineBindListActivity target;

  private View ivBackView;

  @UiThread
  public MachineBindListActivity_ViewBinding(MachineBindListActivity target) {
    // The one-argument form uses the window's decor view as the root, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineBindListActivity_ViewBinding(final MachineBindListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineBindListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
