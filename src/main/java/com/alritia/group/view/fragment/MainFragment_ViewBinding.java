/*
 * Connects MainFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. It also
 * wires the user header and the trade card to the fragment's one onViewClicked method. unbind
 * reverses this by nulling every bound field and detaching both listeners, and it can succeed only
 * once per binding.
 */
package com.alritia.group.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alritia.group.R;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.IndicatorView;
import com.alritia.group.widget.MarqueeTextView;
import com.alritia.group.widget.UpDownViewSwitcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can still reach the header view and remove its listener after the target's
   * field is nulled.
   */
  private View civUserHeaderView;

  private View cvTradeView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the description string, when the
    // id is missing from source or the view is not of the requested class, so a layout lacking any
    // of these views fails here instead of leaving a null field.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    View view;
    // Fetched untyped first because the view has two uses: it is cast for mCivUserHeader and also
    // kept raw in civUserHeaderView for listener removal.
    view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'mCivUserHeader' and method 'onViewClicked'");
    target.mCivUserHeader = Utils.castView(view, R.id.civ_user_header, "field 'mCivUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once; the header and the trade card both
    // pass the clicked view to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    target.mCvHomeTopHead = Utils.findRequiredViewAsType(source, R.id.cv_home_top_head, "field 'mCvHomeTopHead'", CardView.class);
    target.mHomeViewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'mHomeViewSwitcher'", UpDownViewSwitcher.class);
    target.viewHomeTopHead = Utils.findRequiredView(source, R.id.view_home_top_head, "field 'viewHomeTopHead'");
    target.mTvInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_info_money, "field 'mTvInfoMoney'", TextView.class);
    target.mTvAddServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_add_service_provider, "field 'mTvAddServiceProvider'", TextView.class);
    target.mTvActivationMerchant = Utils.findRequiredViewAsType(source, R.id.tv_activation_merchant, "field 'mTvActivationMerchant'", TextView.class);
    // Same two-step pattern as the header: untyped lookup, cast for cvTrade, raw copy kept in
    // cvTradeView.
    view = Utils.findRequiredView(source, R.id.cv_trade, "field 'cvTrade' and method 'onViewClicked'");
    target.cvTrade = Utils.castView(view, R.id.cv_trade, "field 'cvTrade'", CardView.class);
    cvTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInfoMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_info_money_text, "field 'mTvInfoMoneyText'", TextView.class);
    target.mVpHomeMenu = Utils.findRequiredViewAsType(source, R.id.vp_home_menu, "field 'mVpHomeMenu'", ViewPager.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mMainHomeIndicator = Utils.findRequiredViewAsType(source, R.id.main_home_indicator, "field 'mMainHomeIndicator'", IndicatorView.class);
    target.mTvAddServiceProviderTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_service_provider_title, "field 'mTvAddServiceProviderTitle'", TextView.class);
    target.mTvActivationMerchantTitle = Utils.findRequiredViewAsType(source, R.id.tv_activation_merchant_title, "field 'mTvActivationMerchantTitle'", TextView.class);
    target.ivLhcsr = Utils.findRequiredViewAsType(source, R.id.iv_lhcsr, "field 'ivLhcsr'", ImageView.class);
    target.mtvMain = Utils.findRequiredViewAsType(source, R.id.mtv_main, "field 'mtvMain'", MarqueeTextView.class);
    target.cvInfo = Utils.findRequiredViewAsType(source, R.id.cv_info, "field 'cvInfo'", CardView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to this layout's views, so a destroyed
    // layout is not kept alive through the fragment.
    target.rlTop = null;
    target.mCivUserHeader = null;
    target.mTvUserName = null;
    target.llBanner = null;
    target.mBannerHomeTop = null;
    target.mCvHomeTopHead = null;
    target.mHomeViewSwitcher = null;
    target.viewHomeTopHead = null;
    target.mTvInfoMoney = null;
    target.mTvAddServiceProvider = null;
    target.mTvActivationMerchant = null;
    target.cvTrade = null;
    target.mTvInfoMoneyText = null;
    target.mVpHomeMenu = null;
    target.mSrlRefresh = null;
    target.mMainHomeIndicator = null;
    target.mTvAddServiceProviderTitle = null;
    target.mTvActivationMerchantTitle = null;
    target.ivLhcsr = null;
    target.mtvMain = null;
    target.cvInfo = null;
    target.rvInfo = null;

    // The anonymous listeners capture target, so while attached they would keep the fragment
    // reachable and let clicks reach it after unbind.
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    cvTradeView.setOnClickListener(null);
    cvTradeView = null;
  }
}
