/*
 * The constructor fetches the title and report list by id, failing if the layout lacks either, and
 * keeps the back view; unbind() reverses this by nulling those fields and removing the back
 * listener.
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
 * Binds WalletReportActivity's title and report list, and routes the back tap to onViewClicked.
 */
public class WalletReportActivity_ViewBinding implements Unbinder {
  private WalletReportActivity target;

  private View view7f0a01da;

  public WalletReportActivity_ViewBinding(WalletReportActivity target) {
    // Binding against the decor view requires the activity's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public WalletReportActivity_ViewBinding(final WalletReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01da = view;
    // The debouncing listener drops a tap that comes right after another, so repeated quick taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletReportActivity target = this.target;
    // Throws on a second call, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvReport = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
