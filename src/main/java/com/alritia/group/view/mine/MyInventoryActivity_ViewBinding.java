/*
 * Wires MyInventoryActivity's views through ButterKnife: it finds the title, list and right-hand
 * title views in the root view, hooks the right-hand title and the back icon to the shared
 * onViewClicked(View), and unbind clears all of them.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MyInventoryActivity_ViewBinding implements Unbinder {
  private MyInventoryActivity target;

  private View tvTitleRightView;

  private View ivBackView;

  public MyInventoryActivity_ViewBinding(MyInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInventoryActivity_ViewBinding(final MyInventoryActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRvRepertoryList = Utils.findRequiredViewAsType(source, R.id.rv_repertory_list, "field 'mRvRepertoryList'", RecyclerView.class);
    View view;
    // The right-hand title is both a field and a click target, so it is found once and then cast
    // to TextView; a missing view or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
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
    MyInventoryActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call; the listeners are
    // removed so the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mRvRepertoryList = null;
    target.mTvTitleRight = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
