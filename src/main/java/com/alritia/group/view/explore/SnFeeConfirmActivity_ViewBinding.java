/*
 * Binds SnFeeConfirmActivity's title, bottom line, totals, explanation, number, list and confirm
 * button to its fields. It routes taps on the confirm button and the back icon to a single
 * onViewClicked. Views are found under the decor view or a given root. unbind nulls the fields,
 * detaches both listeners, and throws if it is called again.
 */
package com.alritia.group.view.explore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class SnFeeConfirmActivity_ViewBinding implements Unbinder {
  private SnFeeConfirmActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View rbConfirmView;
  private View ivBackView;

  public SnFeeConfirmActivity_ViewBinding(SnFeeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnFeeConfirmActivity_ViewBinding(final SnFeeConfirmActivity target, View source) {
    this.target = target;

    View view;
    // These six views are bound as fields with no clicks.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // Bound as a plain View, because no cast is requested.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The confirm button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, which has to tell the two views apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound for its click only, so no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnFeeConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails on the null check just before this line.
    this.target = null;

    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.mTvTotalNum = null;
    target.tvExplain = null;
    target.tvNumber = null;
    target.mRvList = null;
    target.rbConfirm = null;

    // Removing the listeners drops the activity that each anonymous listener captured.
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
