/*
 * Binds the search screen's six view fields from a root view and sends back-button clicks to
 * onViewClicked through a debouncing listener; unbind clears the fields and removes that listener.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointTransferSearchActivity_ViewBinding implements Unbinder {
  private PointTransferSearchActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f0801ee;

  public PointTransferSearchActivity_ViewBinding(PointTransferSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PointTransferSearchActivity_ViewBinding(final PointTransferSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found untyped and then cast; a
    // missing id or a wrong type throws with this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointTransferSearchActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.etSearch = null;
    target.mSrlRefresh = null;
    target.tvTitle = null;
    target.mRvList = null;

    // Removing the listener stops the back view from calling into the activity after unbinding.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
