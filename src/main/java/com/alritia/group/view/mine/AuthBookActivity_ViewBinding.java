/*
 * Wires AuthBookActivity's views through ButterKnife: the constructor finds the title text, the
 * image view and the back button in the given root view and routes back clicks to onViewClicked,
 * and unbind undoes this once.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class AuthBookActivity_ViewBinding implements Unbinder {
  private AuthBookActivity target;

  private View ivBackView;

  public AuthBookActivity_ViewBinding(AuthBookActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthBookActivity_ViewBinding(final AuthBookActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthBookActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mImageView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
