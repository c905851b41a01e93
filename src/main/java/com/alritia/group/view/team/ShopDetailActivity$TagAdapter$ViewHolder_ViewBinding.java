/*
 * Binds the rb_tag round button of a tag row holder by looking it up in the row view, and releases
 * it on unbind. target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.alritia.group.view.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class ShopDetailActivity$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailActivity.TagAdapter.ViewHolder target;

  public ShopDetailActivity$TagAdapter$ViewHolder_ViewBinding(ShopDetailActivity.TagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rb_tag = Utils.findRequiredViewAsType(source, R.id.rb_tag, "field 'rb_tag'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity.TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_tag = null;
  }
}
