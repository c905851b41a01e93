/*
 * Binds BankListActivity's back icon and bank list to its fields and routes taps on the back icon
 * to onViewClicked; unbind undoes each of these bindings.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View ivBlackView;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // Views are looked up from the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'mRvBankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind call throws instead of clearing twice; the listener is removed so the view
    // no longer holds a reference back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mRvBankList = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
