/*
 * Fills the profit fragment's view fields from an inflated root view and sends taps on the eye
 * icon and its label to onViewClicked. The constructor must get the root holding every id, since
 * each lookup is required and fails on a missing id or a wrong view type. unbind reverses this by
 * clearing every field and both click listeners, and it may run only once.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses that null to detect a second call.
   */
  private MyProfitFragment target;

  /**
   * The two clickable views are kept so unbind can remove the listeners attached here.
   */
  private View tvEyesClickView;
  private View ivEyesClickView;

  public MyProfitFragment_ViewBinding(final MyProfitFragment target, View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.nsvAll = Utils.findRequiredViewAsType(source, R.id.nsv_all, "field 'nsvAll'", NestedScrollView.class);
    View view;
    // The lookup message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_eyes, "field 'tvEyes' and method 'onViewClicked'");
    target.tvEyes = Utils.castView(view, R.id.tv_eyes, "field 'tvEyes'", TextView.class);
    tvEyesClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    ivEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here; the fragment attaches its own clicks after data loads.
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.rlWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rlWithdraw'", RelativeLayout.class);
    target.llWalletReport = Utils.findRequiredViewAsType(source, R.id.ll_wallet_report, "field 'llWalletReport'", LinearLayout.class);
    target.rl_lsfr = Utils.findRequiredViewAsType(source, R.id.rl_lsfr, "field 'rl_lsfr'", RelativeLayout.class);
    target.rvListOneBig = Utils.findRequiredViewAsType(source, R.id.rv_list_one_big, "field 'rvListOneBig'", RecyclerView.class);
    target.rvListOneSmall = Utils.findRequiredViewAsType(source, R.id.rv_list_one_small, "field 'rvListOneSmall'", RecyclerView.class);
    target.rl_jjdb = Utils.findRequiredViewAsType(source, R.id.rl_jjdb, "field 'rl_jjdb'", RelativeLayout.class);
    target.rvListTwoSmall = Utils.findRequiredViewAsType(source, R.id.rv_list_two_small, "field 'rvListTwoSmall'", RecyclerView.class);
    target.rl_gl = Utils.findRequiredViewAsType(source, R.id.rl_gl, "field 'rl_gl'", RelativeLayout.class);
    target.rvListGl = Utils.findRequiredViewAsType(source, R.id.rv_list_gl, "field 'rvListGl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyProfitFragment target = this.target;
    // A second call throws rather than clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.mSrlRefresh = null;
    target.nsvAll = null;
    target.tvEyes = null;
    target.ivEyes = null;
    target.tvDeposit = null;
    target.tvAllMoney = null;
    target.rlWithdraw = null;
    target.llWalletReport = null;
    target.rl_lsfr = null;
    target.rvListOneBig = null;
    target.rvListOneSmall = null;
    target.rl_jjdb = null;
    target.rvListTwoSmall = null;
    target.rl_gl = null;
    target.rvListGl = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // hold.
    tvEyesClickView.setOnClickListener(null);
    tvEyesClickView = null;
    ivEyesClickView.setOnClickListener(null);
    ivEyesClickView = null;
  }
}
