/*
 * Binds AddressMangerActivity's views from the window's decor view and detaches the back-button
 * listener on unbind.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

/**
 * Binds AddressMangerActivity's title and address list, and routes the back tap to onViewClicked.
 */
public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  /**
   * Holds the back view so unbind can clear its listener.
   */
  private View view7f0a01da;

  /**
   * Used for activities: the search root is the whole decor view, so ids anywhere in the window
   * are found.
   */
  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    // Only the click is needed, so the view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time; otherwise it clears both fields and the back listener.
   */
  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mRvAddress = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
