package com.alritia.group.view.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Connects the views of AuthenticationDetailActivity to its fields and sends clicks on the back
 * image to the activity's onViewClicked. The constructor looks up ten views, and unbind clears
 * them again. The one clickable view is also kept in this class so its listener can be removed
 * later.
 */
public class AuthenticationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. A null value here makes any further unbind call throw.
   */
  private AuthenticationDetailActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f0801ee;

  public AuthenticationDetailActivity_ViewBinding(AuthenticationDetailActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationDetailActivity_ViewBinding(final AuthenticationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if iv_back is absent. castView then
    // throws if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ee = view;
    // The debouncing listener drops rapid repeat clicks. It then passes the clicked view on, and
    // onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no click handling, so each is found and cast in one call. A missing id or a
    // wrong widget class throws at this point.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_license_name, "field 'tvLicenseName'", TextView.class);
    target.tvLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_license_no, "field 'tvLicenseNo'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvManagerAccount = Utils.findRequiredViewAsType(source, R.id.tv_manager_account, "field 'tvManagerAccount'", TextView.class);
    target.tvBankPca = Utils.findRequiredViewAsType(source, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvSucceed = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'tvSucceed'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field first, so a repeated unbind fails fast.
    AuthenticationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds these views.
    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTrueName = null;
    target.tvLicenseName = null;
    target.tvLicenseNo = null;
    target.tvManager = null;
    target.tvManagerAccount = null;
    target.tvBankPca = null;
    target.tvBankType = null;
    target.tvSucceed = null;

    // Removes the back listener, which captured the target, and then drops the stored view.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
