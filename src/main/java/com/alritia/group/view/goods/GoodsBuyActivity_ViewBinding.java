/*
 * Binds the views of a goods-purchase layout into fields of a GoodsBuyActivity and sends clicks on
 * three of those views to its onViewClicked method. The constructor looks up each required view in
 * a source view tree and casts it to the field's type. It also keeps the three clickable views in
 * private fields so unbind can later detach their listeners. unbind is the matching teardown: it
 * nulls every bound field on the target and clears the listeners. It can run only once per
 * binding, because a second call finds the target already cleared and throws.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class GoodsBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, and that null also marks the
   * bindings as cleared.
   */
  private GoodsBuyActivity target;

  /**
   * Clickable views kept only so unbind can remove their click listeners; each is set once in the
   * constructor.
   */
  private View view7f0802b2;

  private View view7f0801ee;

  private View view7f080675;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public GoodsBuyActivity_ViewBinding(GoodsBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted description names the field or method in the error. A layout change that drops or
   * retypes one of these views therefore fails here at bind time rather than later on use.
   */
  public GoodsBuyActivity_ViewBinding(final GoodsBuyActivity target, View source) {
    this.target = target;

    // Reused holder for the views that need both a field and a click listener.
    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
    target.mTvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'mTvWarehouseName'", TextView.class);
    target.mTvWarehouseContacts = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_contacts, "field 'mTvWarehouseContacts'", TextView.class);
    target.mTvWarehousePhone = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_phone, "field 'mTvWarehousePhone'", TextView.class);
    target.mTvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'mTvWarehouseAddress'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    target.mRgExpress = Utils.findRequiredViewAsType(source, R.id.rg_express, "field 'mRgExpress'", RadioGroup.class);
    target.mRbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'mRbExpress'", RadioButton.class);
    target.mRbSelfMention = Utils.findRequiredViewAsType(source, R.id.rb_self_mention, "field 'mRbSelfMention'", RadioButton.class);
    // Looked up untyped first so the same view instance can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.ll_express, "field 'mLlExpress' and method 'onViewClicked'");
    target.mLlExpress = Utils.castView(view, R.id.ll_express, "field 'mLlExpress'", RelativeLayout.class);
    view7f0802b2 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // calls onViewClicked only once; onViewClicked must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDistributionName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_name, "field 'mTvDistributionName'", TextView.class);
    target.mTvDistributionPhone = Utils.findRequiredViewAsType(source, R.id.tv_distribution_phone, "field 'mTvDistributionPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlSelfMention = Utils.findRequiredViewAsType(source, R.id.ll_self_mention, "field 'mLlSelfMention'", LinearLayout.class);
    target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
    target.mEtConnectPhone = Utils.findRequiredViewAsType(source, R.id.et_connect_phone, "field 'mEtConnectPhone'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.mRvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'mRvPayWay'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // The submit control is wired the same way, and its clicks reach the same onViewClicked as the
    // other two listeners.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f080675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpressPayment = Utils.findRequiredViewAsType(source, R.id.tv_express_payment, "field 'tvExpressPayment'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.llMainExpress = Utils.findRequiredViewAsType(source, R.id.ll_main_explain, "field 'llMainExpress'", LinearLayout.class);
    // The back button gets only a listener and no field on the activity, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // binding is marked as cleared.
    GoodsBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released after teardown even if the activity object
    // is still referenced.
    target.mTvTopTitle = null;
    target.mIvGoodsImage = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.tvNowNum = null;
    target.mTvWarehouseName = null;
    target.mTvWarehouseContacts = null;
    target.mTvWarehousePhone = null;
    target.mTvWarehouseAddress = null;
    target.tvTag = null;
    target.rlExpress = null;
    target.mRgExpress = null;
    target.mRbExpress = null;
    target.mRbSelfMention = null;
    target.mLlExpress = null;
    target.mTvDistributionName = null;
    target.mTvDistributionPhone = null;
    target.mTvAddress = null;
    target.mLlSelfMention = null;
    target.mEtReceiver = null;
    target.mEtConnectPhone = null;
    target.etDesc = null;
    target.mRvPayWay = null;
    target.mTvTotalPrice = null;
    target.mTvSubmit = null;
    target.tvExpressPayment = null;
    target.tvExpress = null;
    target.llMainExpress = null;

    // Each anonymous listener holds the target activity, so the listeners are removed; leaving
    // them on the views would keep the activity reachable through its views.
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f080675.setOnClickListener(null);
    view7f080675 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
