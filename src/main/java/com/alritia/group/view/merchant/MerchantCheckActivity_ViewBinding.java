/*
 * Binds MerchantCheckActivity's seven view fields from its layout and forwards clicks on the back
 * icon and the search button to onViewClicked. It can bind against the activity's window decor
 * view or against any given root. unbind reverses everything once and throws if it is called
 * again.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.widget.ClearEditText;

public class MerchantCheckActivity_ViewBinding implements Unbinder {
  private MerchantCheckActivity target;

  private View ivBackClickView;

  private View rbSearchClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups throw.
   */
  public MerchantCheckActivity_ViewBinding(MerchantCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCheckActivity_ViewBinding(MerchantCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
    // iv_back and rb_search are the two ids in the activity's @OnClick. Both route to
    // onViewClicked, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rb_search, "field 'rbSearch' and method 'onViewClicked'");
    target.rbSearch = Utils.castView(view, R.id.rb_search, "field 'rbSearch'", QMUIRoundButton.class);
    rbSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCheckActivity target = this.target;
    // A null target marks a binding that is already released, so a second unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopParent = null;
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.etName = null;
    target.etCode = null;
    target.rbSearch = null;

    // The listeners capture target, so they are removed from the stored views once the fields are
    // cleared.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rbSearchClickView.setOnClickListener(null);
    rbSearchClickView = null;
  }
}
