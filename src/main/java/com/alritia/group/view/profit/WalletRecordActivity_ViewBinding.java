/*
 * The constructor looks up each required view, failing if the layout lacks one, and keeps the back
 * view so unbind() can later detach its listener and null every field.
 */
package com.alritia.group.view.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds WalletRecordActivity's title and record list, and routes the back tap to onViewClicked.
 */
public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  private View view7f0a01e3;

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    // The activity form binds against the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRecordActivity_ViewBinding(final WalletRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01e3 = view;
    // ButterKnife's debouncing listener drops a tap that follows another too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvCommonList = null;

    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
  }
}
