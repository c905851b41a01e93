/*
 * Connects an FCTagActivity to its layout. The constructor looks up the title, tab strip and pager
 * views by id, stores them in the activity's fields, and routes back-icon clicks to onViewClicked
 * through a debouncing click listener. unbind reverses this by nulling those fields and detaching
 * the listener.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class FCTagActivity_ViewBinding implements Unbinder {
  private FCTagActivity target;

  private View ivBackView;

  public FCTagActivity_ViewBinding(FCTagActivity target) {
    // With no root view given, every id is searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FCTagActivity_ViewBinding(final FCTagActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FCTagActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
