/*
 * Binds MachineBindListFragment's search box, total label, refresh layout, list and confirm button
 * with ButterKnife, and sends clicks on the confirm, scan and explain views to onViewClicked
 * through debouncing listeners. Each lookup fails if the view is missing or of the wrong type.
 * unbind clears the fields and listeners, and throws if called a second time.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MachineBindListFragment_ViewBinding implements Unbinder {
  private MachineBindListFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rbConfirmView;

  private View ivScanView;

  private View tvExplainView;

  /**
   * There is no one-argument form here: the caller passes the fragment's inflated root as source.
   */
  @UiThread
  public MachineBindListFragment_ViewBinding(final MachineBindListFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // rb_confirm is both a bound field and a click target, so the view is found once and then cast
    // to QMUIRoundButton.
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineBindListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above rather than run twice.
    this.target = null;

    target.etSearch = null;
    target.mTvTotalNum = null;
    target.mSrlRefresh = null;
    target.mRvList = null;
    target.rbConfirm = null;

    // Removing the listeners drops their references to the fragment.
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
  }
}
