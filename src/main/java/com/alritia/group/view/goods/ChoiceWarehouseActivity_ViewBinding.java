/*
 * Binds ChoiceWarehouseActivity to its views: the constructor looks up the title text and the
 * warehouse list by id and stores them in the activity's fields. It also routes back-icon taps to
 * the activity's onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ChoiceWarehouseActivity_ViewBinding implements Unbinder {
  private ChoiceWarehouseActivity target;

  private View ivBackView;

  public ChoiceWarehouseActivity_ViewBinding(ChoiceWarehouseActivity target) {
    // Uses the window's decor view as the lookup root, so all three ids must already be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceWarehouseActivity_ViewBinding(final ChoiceWarehouseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mRvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'mRvWarehouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener later.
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
    ChoiceWarehouseActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mRvWarehouse = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
