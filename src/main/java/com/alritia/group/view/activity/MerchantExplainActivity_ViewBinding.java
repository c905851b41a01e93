/*
 * Fills MerchantExplainActivity's title field from the layout and sends debounced back-icon clicks
 * to onViewClicked. unbind undoes both.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MerchantExplainActivity_ViewBinding implements Unbinder {
  private MerchantExplainActivity target;

  private View ivBackView;

  public MerchantExplainActivity_ViewBinding(MerchantExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id, and a required view that cannot be found makes the
   * lookup fail here rather than leave a null field.
   */
  public MerchantExplainActivity_ViewBinding(final MerchantExplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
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
    // target is copied to a local and the field nulled before clearing, so any later call hits the
    // null check and throws.
    MerchantExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
