/*
 * Wires MerchantNewCertifiedOneFragment to its inflated layout. The constructor looks up each view
 * by id and stores it in the fragment's field. For each tappable view it also attaches a listener
 * that forwards to the fragment's single onClick(View), so the fragment has to tell taps apart by
 * the view it receives. A private reference to each tappable view is kept next to the fragment
 * field, so unbind can still detach the listener after it has cleared the fragment's fields. The
 * constructor runs once before the fields are used, and unbind runs at most once after it.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alritia.group.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Binds the view fields and the click methods of MerchantNewCertifiedOneFragment. unbind reverses both.
 */
public class MerchantNewCertifiedOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a repeated unbind is
   * detected.
   */
  private MerchantNewCertifiedOneFragment target;

  /**
   * These hold the clickable views apart from the fragment's fields, because unbind nulls those
   * fields before it reaches the listener cleanup.
   */
  private View view_rb_next;
  private View view_tv_pca;
  private View view_tv_profession;
  private View view_ll_xwjylx;
  private View view_ll_add_sn;
  private View view_iv_ticket_explain;
  private View view_iv_sn_del;
  private View view_tv_sn_scan;

  /**
   * Runs on the main thread, since it attaches listeners to live views; source is the root under
   * which every id is searched.
   */
  @UiThread
  public MerchantNewCertifiedOneFragment_ViewBinding(final MerchantNewCertifiedOneFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent from source or the view is not an
    // EditText, so a layout change fails here rather than as a later null.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.iv_sn_del, "field 'ivSnDel' and method 'onClick'");
    target.ivSnDel = Utils.castView(view, R.id.iv_sn_del, "field 'ivSnDel'", ImageView.class);
    view_iv_sn_del = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the main thread
    // re-enables it, so a quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_sn, "field 'llAddSn' and method 'onClick'");
    target.llAddSn = Utils.castView(view, R.id.ll_add_sn, "field 'llAddSn'", QMUIRoundLinearLayout.class);
    view_ll_add_sn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xwjylx, "field 'llXwjylx' and method 'onClick'");
    target.llXwjylx = Utils.castView(view, R.id.ll_xwjylx, "field 'llXwjylx'", LinearLayout.class);
    view_ll_xwjylx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    view_rb_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so no saved view reference is needed for it.
    target.rlSnInfo = Utils.findRequiredViewAsType(source, R.id.rl_sn_info, "field 'rlSnInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    view_tv_pca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onClick'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view_tv_profession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSnNumbet = Utils.findRequiredViewAsType(source, R.id.tv_sn_numbet, "field 'tvSnNumbet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sn_scan, "field 'tvSnScan' and method 'onClick'");
    target.tvSnScan = Utils.castView(view, R.id.tv_sn_scan, "field 'tvSnScan'", TextView.class);
    view_tv_sn_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sn_title, "field 'tvSnTitle'", TextView.class);
    target.tvXwjylx = Utils.findRequiredViewAsType(source, R.id.tv_xwjylx, "field 'tvXwjylx'", TextView.class);
    // This view is wanted only for its click, so nothing is written into the fragment; the saved
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.iv_ticket_explain, "method 'onClick'");
    view_iv_ticket_explain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every bound field, then detaches each listener and drops
   * the saved view.
   */
  @Override
  public void unbind() {
    MerchantNewCertifiedOneFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even a failure partway through leaves the binder
    // marked as spent.
    this.target = null;

    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.etRange = null;
    target.etSnCode = null;
    target.etTicket = null;
    target.ivSnDel = null;
    target.llAddSn = null;
    target.llXwjylx = null;
    target.rbNext = null;
    target.rlSnInfo = null;
    target.tvPca = null;
    target.tvProfession = null;
    target.tvSnNumbet = null;
    target.tvSnScan = null;
    target.tvSnTitle = null;
    target.tvXwjylx = null;

    // Each anonymous listener holds the fragment, so a listener left in place would keep the
    // fragment reachable from its view.
    view_rb_next.setOnClickListener(null);
    view_rb_next = null;
    view_tv_pca.setOnClickListener(null);
    view_tv_pca = null;
    view_tv_profession.setOnClickListener(null);
    view_tv_profession = null;
    view_ll_xwjylx.setOnClickListener(null);
    view_ll_xwjylx = null;
    view_ll_add_sn.setOnClickListener(null);
    view_ll_add_sn = null;
    view_iv_ticket_explain.setOnClickListener(null);
    view_iv_ticket_explain = null;
    view_iv_sn_del.setOnClickListener(null);
    view_iv_sn_del = null;
    view_tv_sn_scan.setOnClickListener(null);
    view_tv_sn_scan = null;
  }
}
