/*
 * Connects the views of an AuthenticationActivity layout to that activity's fields, and later
 * disconnects them. The constructor looks up fifteen views by id under a root view and stores each
 * one in a field of the target. It sends clicks on six of those views to the target's single
 * onViewClicked method. The six clickable views are also kept in fields of this class, so unbind
 * can remove their listeners after it has cleared the target's fields. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.alritia.group.view.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It stays non-null until unbind runs, and unbind uses a null
   * value here to tell that it has already run.
   */
  private AuthenticationActivity target;

  /**
   * This field and the five after it keep the six views that have click listeners, so unbind can
   * remove those listeners later.
   */
  private View view7f0801ee;

  private View view7f0803f6;

  private View view7f080403;

  private View view7f080529;

  private View view7f08052a;

  private View view7f080397;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root for every lookup. The activity's content view must
    // already be set, or each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is missing from the hierarchy, and includes this
    // description string in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the view under iv_back is not an ImageView, so a change to the layout's widget
    // class breaks binding here.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ee = view;
    // All six listeners call the same onViewClicked, so that method must tell the views apart by
    // their ids. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling use the one-step find-and-cast call and are not stored in this
    // class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.ivLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_license_img, "field 'rlLicenseImg' and method 'onViewClicked'");
    target.rlLicenseImg = Utils.castView(view, R.id.rl_license_img, "field 'rlLicenseImg'", RelativeLayout.class);
    view7f0803f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
    target.ivOpenLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_open_license_img, "field 'ivOpenLicenseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_license_img, "field 'rlOpenLicenseImg' and method 'onViewClicked'");
    target.rlOpenLicenseImg = Utils.castView(view, R.id.rl_open_license_img, "field 'rlOpenLicenseImg'", RelativeLayout.class);
    view7f080403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etManagerAccount = Utils.findRequiredViewAsType(source, R.id.et_manager_account, "field 'etManagerAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onViewClicked'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    view7f080529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onViewClicked'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    view7f08052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llDownload is bound as a field only; no listener is attached to it here.
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    // The confirm control must be a QMUIRoundButton in the layout, or the cast throws.
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field first, so a second unbind throws instead
    // of clearing fields twice.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds references to these views.
    target.ivBack = null;
    target.tvTopTitle = null;
    target.etTrueName = null;
    target.ivLicenseImg = null;
    target.rlLicenseImg = null;
    target.etLicenseName = null;
    target.etLicenseNo = null;
    target.ivOpenLicenseImg = null;
    target.rlOpenLicenseImg = null;
    target.etManager = null;
    target.etManagerAccount = null;
    target.tvBankPca = null;
    target.tvBankType = null;
    target.llDownload = null;
    target.rbConfirm = null;

    // Removing each listener drops the anonymous listener and the target it captured. The stored
    // view field is then cleared too.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0803f6.setOnClickListener(null);
    view7f0803f6 = null;
    view7f080403.setOnClickListener(null);
    view7f080403 = null;
    view7f080529.setOnClickListener(null);
    view7f080529 = null;
    view7f08052a.setOnClickListener(null);
    view7f08052a = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
