/*
 * Connects ImgLookActivity's annotated fields and its back-button handler to views in the layout,
 * and undoes that on unbind. The one-argument constructor searches from the window's decor view.
 * unbind clears the fields and the click listener and can succeed only once.
 */
package com.alritia.group.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ImgLookActivity_ViewBinding implements Unbinder {
  private ImgLookActivity target;

  private View ivBackView;

  public ImgLookActivity_ViewBinding(ImgLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgLookActivity_ViewBinding(final ImgLookActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    View view;
    // The back button is kept in ivBackView so unbind can remove its listener later; the
    // debouncing listener forwards each click to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgLookActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivImg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
