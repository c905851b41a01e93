/*
 * Connects ServiceDetailActivity's view fields to the widgets in its layout tree and later
 * releases them. The constructor finds each required view by id, casts it to the field's type and
 * stores it on the activity. It also gives the back button a debounced click listener that
 * forwards to target.onClick. unbind undoes this by nulling every field and detaching that
 * listener. It can run once only, because it clears target first and throws on a second call.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind, and that null marks the
   * bindings as cleared.
   */
  private ServiceDetailActivity target;

  /**
   * Holds the back-button view separately, so unbind can still remove its click listener after
   * target.ivBack has been nulled.
   */
  private View view2131231214;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be in the
   * window when this runs, or the required lookups fail.
   */
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two steps here because the raw View is needed again, both to keep in
    // view2131231214 and to attach the click listener; the description string only feeds the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231214 = view;
    // Taps go through ButterKnife's debouncing listener, which drops clicks that arrive in quick
    // succession, then reach the activity's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listeners, so each one is found and cast in a single call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.rlUserHeader = Utils.findRequiredViewAsType(source, R.id.rl_user_header, "field 'rlUserHeader'", RelativeLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rbLx = Utils.findRequiredViewAsType(source, R.id.rb_lx, "field 'rbLx'", QMUIRoundButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that is
    // no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinatorlayout = null;
    target.rlUserHeader = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvShareCode = null;
    target.tvLevel = null;
    target.tvPhone = null;
    target.rbLx = null;
    target.tvTime = null;
    target.tvTimeTwo = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The anonymous listener captures the activity, so detaching it stops the back-button view
    // from keeping the activity reachable after unbind.
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
  }
}
