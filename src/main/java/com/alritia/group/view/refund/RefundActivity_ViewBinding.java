/*
 * Binds a RefundActivity's views under a root view into its fields and sends clicks from six of
 * them to the activity's single onClick, which tells them apart by the View it receives; unbind
 * undoes this. Every lookup is required, so a missing id or a view of the wrong type makes
 * construction fail. Each clickable view is also kept in a private field solely so unbind can
 * detach its listener. Clearing the target field first makes a second unbind throw.
 */
package com.alritia.group.view.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private RefundActivity target;

  private View view7f0801ee;

  private View view7f080694;

  private View view7f0805d4;

  private View view7f08024d;

  private View view7f08062a;

  private View view7f080397;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Click-bound views go through findRequiredView and then castView, so the same View is both
    // stored on the activity and remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f080694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_sn, "field 'tvLookSn' and method 'onClick'");
    target.tvLookSn = Utils.castView(view, R.id.tv_look_sn, "field 'tvLookSn'", TextView.class);
    view7f0805d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and type-checked in one call; an id that is
    // present but belongs to another widget type still throws.
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_problem_two, "field 'tvProblemTwo' and method 'onClick'");
    target.tvProblemTwo = Utils.castView(view, R.id.tv_problem_two, "field 'tvProblemTwo'", TextView.class);
    view7f08062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUpPic = Utils.findRequiredViewAsType(source, R.id.tv_up_pic, "field 'tvUpPic'", TextView.class);
    // rvUpPic must be an androidx RecyclerView; a view of a different class under this id fails
    // the cast check.
    target.rvUpPic = Utils.findRequiredViewAsType(source, R.id.rv_up_pic, "field 'rvUpPic'", RecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    // rbConfirm is typed as the QMUI round button, so the view with id rb_confirm must be that
    // class or a subclass of it.
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // Unbinding happens once only; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; no step here depends on another.
    target.ivBack = null;
    target.tvTitleRight = null;
    target.tvLookSn = null;
    target.etSn = null;
    target.ivScan = null;
    target.tvMethod = null;
    target.tvProblemTwo = null;
    target.tvUpPic = null;
    target.rvUpPic = null;
    target.etDesc = null;
    target.tvDescNumber = null;
    target.tvBottom = null;
    target.rbConfirm = null;

    // Each stored view loses its listener before its reference is dropped, since the listener
    // captures the activity and would otherwise keep it reachable from the view tree.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f080694.setOnClickListener(null);
    view7f080694 = null;
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f08062a.setOnClickListener(null);
    view7f08062a = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
