/*
 * Binds ChangePayPswActivity to its layout through ButterKnife. The title text and the old, new
 * and repeat password inputs are looked up from the source view and written into the activity's
 * fields. The back icon and the modify button both send clicks to the activity's onViewClicked,
 * which tells them apart by id. unbind nulls those fields and detaches both listeners.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ChangePayPswActivity_ViewBinding implements Unbinder {
  private ChangePayPswActivity target;

  private View ivBackView;
  private View btnModifyView;

  /**
   * The one-argument form searches the activity's decor view, so these ids must sit in its window
   * content.
   */
  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPswActivity_ViewBinding(final ChangePayPswActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'", EditText.class);
    // A missing id fails at bind time, and the given description names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPswActivity target = this.target;
    // The target is nulled before anything else, so a repeated unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdAgain = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
