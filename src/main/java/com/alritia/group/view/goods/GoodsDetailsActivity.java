/*
 * Shows one goods item: a top title, an image banner, the name, price and short description, and a
 * rich-content body in a WebView, with buttons to go back or go on to buy. The goods id and a
 * style value arrive as intent extras and are read in initViews. initDatas then posts a
 * goods_detail request through NetworkUtils with the presenter. getGoodsDetails takes the
 * resulting bean, fills the views, and hands the content to loadWebviewData. goodsId and mStyle
 * are kept so the buy button can pass them on to BuyMachineActivity.
 */
package com.alritia.group.view.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IGoodsDetailsActivityContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.presenter.GoodsDetailsActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsActivityPresenter> implements IGoodsDetailsActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.banner_goods)
    BGABanner mBannerGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    /**
     * Goods id from the intent extra; it is sent as goods_id in the detail request and forwarded
     * on buy, and it is null if the starter left it out.
     */
    private String goodsId;
    /**
     * Style extra that this screen does not use except to forward it to BuyMachineActivity.
     */
    private String mStyle;

    /**
     * Entry point for other screens; the extra keys set here must match the ones read in
     * initViews.
     */
    public static void startActivity(Context context, String id, String style) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    @Override
    protected GoodsDetailsActivityPresenter createPresenter() {
        // The presenter comes from a shared getInstance rather than from a new object per
        // activity.
        return GoodsDetailsActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initViews() {
        // Read here because initDatas sends goodsId; if the data step ran before this, the request
        // would carry a null id.
        goodsId = getIntent().getStringExtra("goodsId");
        mStyle = getIntent().getStringExtra("style");
        mTvTopTitle.setText("商品详情");
        viewLineBottom.setVisibility(View.VISIBLE);
        initWebview();
    }

    /**
     * Sets up the WebView for the goods content: no HTTP caching on KitKat and later, JavaScript
     * and DOM storage on, and text zoom at 250 percent. A wide viewport with overview mode scales
     * pages to the screen width, and link navigation stays inside this WebView.
     */
    private void initWebview() {
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // This call comes last, so the view ends up with a hardware layer whatever the branch
        // above set.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setAllowContentAccess(true); // 是否可访问 WebView 中的内容提供者地址
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true); // 启用WebView的AppCache
        settings.setJavaScriptEnabled(true);//启用WebView中使用JavaScript
        // 文字显示设置
        settings.setTextZoom(250);
        // 是否支持缩放
        settings.setSupportZoom(true);
        // 使用内置的缩放控件
        settings.setBuiltInZoomControls(true);
        // 是否显示缩放工具按钮
        settings.setDisplayZoomControls(false);
        // 支持 viewport 元标签
        settings.setUseWideViewPort(true);
        // 设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 以概览模式加载页面，内容缩放至适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);//不保存密码
        settings.setDomStorageEnabled(true);
        mWebView.setSaveEnabled(true);
        mWebView.setKeepScreenOn(true);

        // Returning false lets the WebView load each clicked link itself instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The request body holds only the goods id; the goods_detail tag passed next is what
        // getGoodsDetails checks to recognise the reply.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        NetworkUtils.postData(map, getPresenter(), "goods_detail", "Api");
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String type) {
        // Only replies tagged goods_detail with code 0 update the screen; any other tag or code
        // leaves the views unchanged.
        if (type.equals("goods_detail")) {
            if (bean.getCode() == 0) {
                //获取轮播图图片集合
                if (EmptyUtils.isNotEmpty(bean.getDetail().getBanner())) {
                    // The banner is made visible before its first image loads, and its size is set
                    // only once that image arrives.
                    mBannerGoods.setVisibility(View.VISIBLE);
                    //获取第一张轮播图的尺寸
                    Glide.with(this).asBitmap().load(bean.getDetail().getBanner().get(0)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //获取屏幕宽度
                            int screenwidth = ScreenUtil.getScreenWidth(GoodsDetailsActivity.this);
                            //获取图片宽高比，以此来设置banner布局高度
                            float scaleHeightWFactor = (float) resource.getWidth() / (float) resource.getHeight();
                            // Banner height follows the first image's aspect ratio at full screen
                            // width. For a 1080-pixel screen and an 800x600 image the ratio is
                            // 800/600 ≈ 1.333, so the height becomes 1080 / 1.333 = 810 pixels,
                            // and each item is then stretched into that box with FIT_XY.
                            ViewGroup.LayoutParams layoutParams = mBannerGoods.getLayoutParams();
                            layoutParams.width = screenwidth;
                            layoutParams.height = (int) (screenwidth / scaleHeightWFactor);
                            mBannerGoods.setLayoutParams(layoutParams);
                            // Auto-play runs only with more than one image; a single image stays
                            // still.
                            mBannerGoods.setAutoPlayAble(bean.getDetail().getBanner().size() > 1);
                            // The adapter draws each banner item by loading its URL string into
                            // the item's ImageView with Glide.
                            mBannerGoods.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                @Override
                                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(GoodsDetailsActivity.this).load(model).into(itemView);
                                }
                            });
                            // The data is set after the adapter and the size, so the items are
                            // built in the final box; the null second argument gives the items no
                            // text.
                            mBannerGoods.setData(bean.getDetail().getBanner(), null);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
                } else {
                    // Hidden when the image list is empty, so no blank banner space remains.
                    mBannerGoods.setVisibility(View.GONE);
                }
                mTvGoodsName.setText(bean.getDetail().getName());//商品名称
                mTvGoodsPrice.setText(bean.getDetail().getPrice());//商品价格
                mTvGoodsDesc.setText(bean.getDetail().getDesc());//商品简介
                //商品详情
                loadWebviewData(bean.getDetail().getContent());
            }
        }
    }

    //加载商品详情
    private void loadWebviewData(String data) {
        // Content that starts with http is loaded directly as a page address. Anything else is
        // rendered as HTML with no base URL, so relative links inside it have nothing to resolve
        // against.
        if (data.startsWith("http")) {
            mWebView.loadUrl(data);
        } else {
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_go_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go_buy://去购买
                // The buy button forwards the same goodsId and mStyle that this screen received.
                BuyMachineActivity.startActivity(GoodsDetailsActivity.this, goodsId, mStyle);
                break;
        }
    }
}
