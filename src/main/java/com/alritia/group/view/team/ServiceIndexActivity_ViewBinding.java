/*
 * Binds ServiceIndexActivity's views with ButterKnife. The constructor looks up each required view
 * in the source tree and stores it in the activity's field. It also gives four views (the back
 * arrow, the unverified-count row, the order type and the level tag) a debounced listener that
 * forwards to target.onClick. Those four views are also kept in this object's own fields so that
 * unbind can detach their listeners after clearing the activity's fields. Binding has to happen
 * before the activity reads those fields, and unbind may run only once.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ServiceIndexActivity_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private ServiceIndexActivity target;

  private View view7f0a01da;

  private View view7f0a0260;

  private View view7f0a04b3;

  private View view7f0a04a2;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public ServiceIndexActivity_ViewBinding(ServiceIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
   * another class, and the message names the field. A layout that drops or changes one of these
   * ids therefore fails here, at bind time.
   */
  public ServiceIndexActivity_ViewBinding(final ServiceIndexActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so it is found once, cast to ImageView,
    // kept in view7f0a01da and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01da = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_num, "field 'tvVerifyNum'", TextView.class);
    target.tvUnVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_un_verify_num, "field 'tvUnVerifyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_un_verify_num, "field 'llUnVerifyNum' and method 'onClick'");
    target.llUnVerifyNum = Utils.castView(view, R.id.ll_un_verify_num, "field 'llUnVerifyNum'", LinearLayout.class);
    view7f0a0260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType' and method 'onClick'");
    target.tvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    view7f0a04b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_tag, "field 'tvLevelTag' and method 'onClick'");
    target.tvLevelTag = Utils.castView(view, R.id.tv_level_tag, "field 'tvLevelTag'", TextView.class);
    view7f0a04a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    // viewTopWhiteBg is kept as a plain View, so no cast is needed.
    target.viewTopWhiteBg = Utils.findRequiredView(source, R.id.view_top_white_bg, "field 'viewTopWhiteBg'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a second
    // call throws instead of clearing twice.
    ServiceIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.coordinatorlayout = null;
    target.tvAllNum = null;
    target.tvVerifyNum = null;
    target.tvUnVerifyNum = null;
    target.llUnVerifyNum = null;
    target.tvOrderType = null;
    target.tvLevelTag = null;
    target.rvCommonList = null;
    target.viewTopWhiteBg = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which point back at the activity.
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
    view7f0a04b3.setOnClickListener(null);
    view7f0a04b3 = null;
    view7f0a04a2.setOnClickListener(null);
    view7f0a04a2 = null;
  }
}
