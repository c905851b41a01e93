/*
 * Attaches a GzhActivity to its layout. It stores the title view in the activity's field and sends
 * clicks on both the back and share icons to the activity's single onClick, which tells them apart
 * by view id. Each listener is debounced. unbind clears the field and both listeners, and throws
 * if the bindings were already cleared.
 */
package com.alritia.group.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class GzhActivity_ViewBinding implements Unbinder {
  private GzhActivity target;

  private View ivBackView;

  private View ivShareView;

  public GzhActivity_ViewBinding(GzhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GzhActivity_ViewBinding(final GzhActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the second lookup, but the share icon is also kept in
    // its own field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GzhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
