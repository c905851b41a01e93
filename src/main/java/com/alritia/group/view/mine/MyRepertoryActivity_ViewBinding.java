/*
 * Wires MyRepertoryActivity's views through ButterKnife: the constructor finds the title,
 * total-count text, refresh layout and list in the root view and sends clicks on the back icon and
 * the right-hand title to onViewClicked(View), and unbind clears them.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRepertoryActivity_ViewBinding implements Unbinder {
  private MyRepertoryActivity target;

  private View ivBackView;

  private View tvTitleRightView;

  public MyRepertoryActivity_ViewBinding(MyRepertoryActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyRepertoryActivity_ViewBinding(final MyRepertoryActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvRepertoryList = Utils.findRequiredViewAsType(source, R.id.rv_repertory_list, "field 'mRvRepertoryList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand title is required here even though the activity keeps no field for it; a
    // layout without it makes binding throw.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRepertoryActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws, and the click listeners
    // are removed so the views stop referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvTotalNum = null;
    target.mSrlRefresh = null;
    target.mRvRepertoryList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
