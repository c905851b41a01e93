/*
 * Connects MerchantCertifiedOneFragment to its layout. Eighteen views are looked up under the
 * given root and written into the fragment's fields. Eight of them, the ones also kept in this
 * binding's view_ fields, forward taps to the fragment's single onClick. Keeping those eight lets
 * unbind take their listeners off again after the fragment's fields are cleared.
 */
package com.alritia.group.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds the view fields and the click methods of MerchantCertifiedOneFragment. unbind reverses both.
 */
public class MerchantCertifiedOneFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that to refuse a second call.
   */
  private MerchantCertifiedOneFragment target;

  /**
   * These are declared in a different order than they are bound. The order does not matter,
   * because each one is set and cleared by name.
   */
  private View view_iv_sn_del;
  private View view_tv_profession;
  private View view_tv_zfb;
  private View view_tv_wx_cate;
  private View view_tv_pca;
  private View view_tv_sn_scan;
  private View view_rb_next;
  private View view_ll_add_sn;

  /**
   * Runs on the main thread. Lookups happen in the order written, so if an id is missing the throw
   * leaves the earlier fields set and the later ones null.
   */
  @UiThread
  public MerchantCertifiedOneFragment_ViewBinding(final MerchantCertifiedOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. castView then checks that
    // the view is a TextView before it becomes tvZfb and gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onClick'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    view_tv_zfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_cate, "field 'tvWxCate' and method 'onClick'");
    target.tvWxCate = Utils.castView(view, R.id.tv_wx_cate, "field 'tvWxCate'", TextView.class);
    view_tv_wx_cate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbNext shares onClick with every other clickable view here, so onClick has to tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    view_rb_next = view;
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
    // These five text inputs are fields only. findRequiredViewAsType combines the lookup and the
    // type check and attaches nothing.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.et_ticket, "field 'etTicket'", EditText.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    view_tv_pca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etSnCode = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    // The debounced listener ignores a tap that comes before the main thread has reset its shared
    // flag after the previous debounced tap, on any view.
    view = Utils.findRequiredView(source, R.id.tv_sn_scan, "field 'tvSnScan' and method 'onClick'");
    target.tvSnScan = Utils.castView(view, R.id.tv_sn_scan, "field 'tvSnScan'", TextView.class);
    view_tv_sn_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAddSn is typed as the library's rounded linear layout, so the layout must use that class
    // at this id or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_add_sn, "field 'llAddSn' and method 'onClick'");
    target.llAddSn = Utils.castView(view, R.id.ll_add_sn, "field 'llAddSn'", QMUIRoundLinearLayout.class);
    view_ll_add_sn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sn_del, "field 'ivSnDel' and method 'onClick'");
    target.ivSnDel = Utils.castView(view, R.id.iv_sn_del, "field 'ivSnDel'", ImageView.class);
    view_iv_sn_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three are fields only, with no listener.
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sn_title, "field 'tvSnTitle'", TextView.class);
    target.tvSnNumbet = Utils.findRequiredViewAsType(source, R.id.tv_sn_numbet, "field 'tvSnNumbet'", TextView.class);
    target.rlSnInfo = Utils.findRequiredViewAsType(source, R.id.rl_sn_info, "field 'rlSnInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MerchantCertifiedOneFragment target = this.target;
    // Each binding is released once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields go back to null, so the fragment keeps no views after unbind. Its code
    // must not rely on them afterwards.
    target.tvZfb = null;
    target.tvWxCate = null;
    target.rbNext = null;
    target.tvProfession = null;
    target.etName = null;
    target.etPhone = null;
    target.etWx = null;
    target.etTicket = null;
    target.etRange = null;
    target.tvPca = null;
    target.etAddress = null;
    target.etSnCode = null;
    target.tvSnScan = null;
    target.llAddSn = null;
    target.ivSnDel = null;
    target.tvSnTitle = null;
    target.tvSnNumbet = null;
    target.rlSnInfo = null;

    // Only the eight clickable views have an entry here. Removing each listener drops that view's
    // reference to the fragment.
    view_iv_sn_del.setOnClickListener(null);
    view_iv_sn_del = null;
    view_tv_profession.setOnClickListener(null);
    view_tv_profession = null;
    view_tv_zfb.setOnClickListener(null);
    view_tv_zfb = null;
    view_tv_wx_cate.setOnClickListener(null);
    view_tv_wx_cate = null;
    view_tv_pca.setOnClickListener(null);
    view_tv_pca = null;
    view_tv_sn_scan.setOnClickListener(null);
    view_tv_sn_scan = null;
    view_rb_next.setOnClickListener(null);
    view_rb_next = null;
    view_ll_add_sn.setOnClickListener(null);
    view_ll_add_sn = null;
  }
}
