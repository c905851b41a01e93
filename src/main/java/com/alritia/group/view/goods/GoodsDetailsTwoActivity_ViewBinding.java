/*
 * Binds the product detail activity's title, divider, banner, name, description, price and WebView
 * fields by view id. It routes clicks on iv_back and btn_go_buy through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those fields, detaches both listeners,
 * and throws if it is called twice.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alritia.group.R;

public class GoodsDetailsTwoActivity_ViewBinding implements Unbinder {
  private GoodsDetailsTwoActivity target;

  /**
   * The two clickable views are kept in fields so unbind can remove their listeners.
   */
  private View view2131231214;

  private View view2131230860;

  /**
   * The one-argument form binds against the window's decor view, so the activity's layout must
   * already be set when this runs.
   */
  public GoodsDetailsTwoActivity_ViewBinding(GoodsDetailsTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsTwoActivity_ViewBinding(final GoodsDetailsTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", BGABanner.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231214 = view;
    // Both click listeners forward the clicked view to the same onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onViewClicked'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsTwoActivity target = this.target;
    // Because target is nulled first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.mBannerGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsPrice = null;
    target.mWebView = null;

    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
