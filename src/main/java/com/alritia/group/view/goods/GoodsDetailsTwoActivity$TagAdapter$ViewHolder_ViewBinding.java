/*
 * Binds the spec tag row's tv_tag field to the TextView with id R.id.tv_tag inside an inflated
 * item view, and clears that field again on unbind.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class GoodsDetailsTwoActivity$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailsTwoActivity.TagAdapter.ViewHolder target;

  public GoodsDetailsTwoActivity$TagAdapter$ViewHolder_ViewBinding(GoodsDetailsTwoActivity.TagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsTwoActivity.TagAdapter.ViewHolder target = this.target;
    // Because target is nulled first, calling unbind a second time throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
