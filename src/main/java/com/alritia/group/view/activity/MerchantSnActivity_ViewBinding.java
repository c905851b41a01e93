/*
 * Looks up MerchantSnActivity's title text and recycler list in a view tree, assigns them to the
 * activity's fields, and routes back-icon clicks to onViewClicked. unbind reverses all of it. The
 * one-argument constructor uses the activity window's decor view as the tree. unbind may run only
 * once per binding.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MerchantSnActivity_ViewBinding implements Unbinder {
  private MerchantSnActivity target;

  /**
   * Holds the back icon so unbind can detach its click listener after the activity's fields are
   * cleared.
   */
  private View view7f0801ee;

  public MerchantSnActivity_ViewBinding(MerchantSnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSnActivity_ViewBinding(final MerchantSnActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSnActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
