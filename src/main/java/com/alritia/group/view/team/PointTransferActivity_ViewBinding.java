/*
 * Binds the transfer screen's eight view fields from a root view. It routes clicks on four views
 * to onViewClicked through debouncing listeners, which drop a click that comes too soon after
 * another. The clicked views are kept in their own fields so unbind can remove their listeners
 * after clearing the activity's fields; the back view gets a listener but no field on the
 * activity.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointTransferActivity_ViewBinding implements Unbinder {
  private PointTransferActivity target;

  /**
   * These four view fields hold the views that received click listeners, so unbind can detach
   * them; they stay set until unbind.
   */
  private View view7f080200;

  private View view7f08010a;

  private View view7f080397;

  private View view7f0801ee;

  public PointTransferActivity_ViewBinding(PointTransferActivity target) {
    // Binding with only the activity uses its window's decor view as the root, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PointTransferActivity_ViewBinding(final PointTransferActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // Looked up untyped first, so the same view serves both the field cast and the listener. The
    // description names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_user, "field 'cvUser' and method 'onViewClicked'");
    target.cvUser = Utils.castView(view, R.id.cv_user, "field 'cvUser'", CardView.class);
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view only has a listener, so it is found but never cast or stored on the activity.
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
    PointTransferActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.srlCommonRefresh = null;
    target.tvLeft = null;
    target.etNumber = null;
    target.ivClose = null;
    target.cvUser = null;
    target.tvName = null;
    target.rbConfirm = null;

    // Listeners are cleared so the detached views no longer call into the activity after
    // unbinding.
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
