/*
 * ButterKnife binder for ShopTradeDetailBottomDialog. The constructor finds the close icon, title
 * and list views under the source view, assigns them to the dialog's fields and routes close
 * clicks to onViewClicked; unbind reverses all of this.
 */
package com.alritia.group.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ShopTradeDetailBottomDialog_ViewBinding implements Unbinder {
  private ShopTradeDetailBottomDialog target;

  private View ivCloseView;

  public ShopTradeDetailBottomDialog_ViewBinding(ShopTradeDetailBottomDialog target) {
    // The popup itself is the source, so the ids are searched within its own view tree.
    this(target, target);
  }

  public ShopTradeDetailBottomDialog_ViewBinding(final ShopTradeDetailBottomDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopTradeDetailBottomDialog target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.rvTop = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
