/*
 * Connects MachineBindDialog's bound fields to views found by id under a source view. Clicks on
 * the next, self, friend, submit and close views go to the dialog's onViewClicked, and unbind
 * clears the fields and listeners. The close view gets only a listener and no field, since the
 * dialog keeps no field for it. Every lookup is required, so a layout that lacks one of these ids,
 * or has the wrong view type, fails while this object is built.
 */
package com.alritia.group.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MachineBindDialog_ViewBinding implements Unbinder {
  private MachineBindDialog target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivNexView;

  private View tvSelfView;

  private View tvFriendView;

  private View tvSubmitView;

  private View ivCloseView;

  /**
   * Uses the dialog itself as the root to search for ids.
   */
  public MachineBindDialog_ViewBinding(MachineBindDialog target) {
    this(target, target);
  }

  public MachineBindDialog_ViewBinding(final MachineBindDialog target, View source) {
    this.target = target;

    View view;
    // The same view is looked up once, cast for the field, and kept for listener removal. The
    // self, friend and submit views repeat this pattern.
    view = Utils.findRequiredView(source, R.id.iv_nex, "field 'mIvNex' and method 'onViewClicked'");
    target.mIvNex = Utils.castView(view, R.id.iv_nex, "field 'mIvNex'", TextView.class);
    ivNexView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked, so a
    // double tap on next or submit does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views need no click handling, so they are only looked up, checked for type and
    // assigned.
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    target.mRvSnList = Utils.findRequiredViewAsType(source, R.id.rv_sn_list, "field 'mRvSnList'", RecyclerView.class);
    // The epc_num view must be an EditPhoneCode, or the lookup fails.
    target.mEpcNum = Utils.findRequiredViewAsType(source, R.id.epc_num, "field 'mEpcNum'", EditPhoneCode.class);
    target.mTvNoAward = Utils.findRequiredViewAsType(source, R.id.tv_no_award, "field 'mTvNoAward'", TextView.class);
    target.mTvAwardContext = Utils.findRequiredViewAsType(source, R.id.tv_award_context, "field 'mTvAwardContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'mTvSelf' and method 'onViewClicked'");
    target.mTvSelf = Utils.castView(view, R.id.tv_self, "field 'mTvSelf'", TextView.class);
    tvSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'mTvFriend' and method 'onViewClicked'");
    target.mTvFriend = Utils.castView(view, R.id.tv_friend, "field 'mTvFriend'", TextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlAward = Utils.findRequiredViewAsType(source, R.id.rl_award, "field 'mRlAward'", RelativeLayout.class);
    target.mLlAwardParent = Utils.findRequiredViewAsType(source, R.id.ll_award_parent, "field 'mLlAwardParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Close has no field on the dialog, so only the listener is attached and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineBindDialog target = this.target;
    // target is cleared below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields means code that reads them after unbind gets null instead of a
    // stale view.
    target.mIvNex = null;
    target.mTvContext = null;
    target.mRvSnList = null;
    target.mEpcNum = null;
    target.mTvNoAward = null;
    target.mTvAwardContext = null;
    target.mTvSelf = null;
    target.mTvFriend = null;
    target.mRlAward = null;
    target.mLlAwardParent = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the dialog.
    // Each view is then set to null so this object keeps no views either.
    ivNexView.setOnClickListener(null);
    ivNexView = null;
    tvSelfView.setOnClickListener(null);
    tvSelfView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
