/*
 * Connects ExploreSelectedListActivity's annotated fields to views found by id and sends clicks on
 * the back and scan icons to onViewClicked, and unbind undoes all of it. The single-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set. Every lookup is required, so a missing id fails the bind with the quoted field or method
 * name in the message. DebouncingOnClickListener filters rapid repeat clicks before they reach
 * onViewClicked.
 */
package com.alritia.group.view.explore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExploreSelectedListActivity_ViewBinding implements Unbinder {
  private ExploreSelectedListActivity target;

  /**
   * These references are kept only so that unbind can detach the click listeners.
   */
  private View backView;
  private View scanView;

  public ExploreSelectedListActivity_ViewBinding(ExploreSelectedListActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ExploreSelectedListActivity_ViewBinding(final ExploreSelectedListActivity target,
      View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    scanView = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExploreSelectedListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. The fields and
    // listeners are then set to null so the views no longer point at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.etSearch = null;
    target.mTvTotalNum = null;
    target.tvExplain = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    backView.setOnClickListener(null);
    backView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
