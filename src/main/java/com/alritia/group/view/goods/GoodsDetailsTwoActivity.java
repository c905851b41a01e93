/*
 * Shows one product's details and lets the user pick a spec and quantity before buying. The
 * product arrives as JSON in the launching intent, and initDatas posts a "goods_detail" request.
 * getCommonInfo uses the reply to fill the banner, the name, price and description, and a WebView
 * with the product content. The buy button posts "goods_sku", and when that reply carries a
 * non-empty list a bottom popup opens. The popup's tag adapter, quantity buttons and price label
 * all share the activity's list, nowBean, startNum, allNum, nowNum and unitprice fields. The
 * popup's onCreate must assign tvGoodsPrice, tvGoodsNum and the two buttons before getTotalPrice
 * and setNumType run, since both write to those views.
 */
package com.alritia.group.view.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.entity.GoodsDetailsTwoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.ArithUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ScreenUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.tagview.FlowTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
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


    /**
     * Product passed in by startActivity; it stays null when the intent has no "json" extra. Its
     * id feeds both requests and its name is shown in the popup.
     */
    private EquipmentBean.GoodsBean mBean = null;

    /**
     * Spec currently chosen in the popup; it is set to the first list entry when the popup opens,
     * replaced on each tag click, and passed to GoodsBuyActivity on submit.
     */
    private CommonListInfoBean nowBean = null;
    /**
     * Last successful goods_detail reply, kept only so it can be handed to GoodsBuyActivity on
     * submit.
     */
    private GoodsDetailsTwoBean detailBean = null;

    /**
     * Serializes the product with GsonUtils under the "json" key, the same key initDatas reads
     * back.
     */
    public static void startActivity(Context context, EquipmentBean.GoodsBean equipmentBean) {
        Intent intent = new Intent(context, GoodsDetailsTwoActivity.class);
        intent.putExtra("json", GsonUtils.toJson(equipmentBean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("商品详情");

        viewLineBottom.setVisibility(View.VISIBLE);

        initWebview();
    }

    /**
     * Configures the WebView for the product content: no cache from KitKat on, mixed http/https
     * content allowed from Lollipop, JavaScript and DOM storage enabled, and gesture zoom without
     * the on-screen zoom controls.
     */
    private void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // 设置允许加载Http与https混合的内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置图片加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSettings.setAllowContentAccess(true);        // 允许内容访问
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setAppCacheEnabled(true);           // 开启缓存
        webSettings.setJavaScriptEnabled(true);    // 开启JS
        //如果不设置setTextZoom,那么html页面的CSS中的font-size设置的多少sp,显示出来既是多少sp,如果是支持大字体的app,更改系统字体大小,webivew中的字体将非常的大。
        webSettings.setTextZoom(250);
        webSettings.setSupportZoom(true);         // 支持缩放
        webSettings.setBuiltInZoomControls(true);   // 使用内建的缩放机制
        webSettings.setDisplayZoomControls(false);  // 隐藏原生的缩放控件

        webSettings.setUseWideViewPort(true);         // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);    // 网页自适应

        webSettings.setDatabaseEnabled(true);           // 应用可以有数据库
        webSettings.setSavePassword(false);

        // 开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        mWebView.setSaveEnabled(true);              // 可以保存上下文
        mWebView.setKeepScreenOn(true);

        //固定写法
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 由WebView自行加载
                return false;
            }
        });
        //固定写法
        mWebView.setWebChromeClient(new WebChromeClient() {
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Without the extra the method returns before any request, so no details load and mBean
        // stays null.
        String json = this.getIntent().getStringExtra("json");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        mBean = GsonUtils.jsonToBean(json, EquipmentBean.GoodsBean.class);

        // The progress dialog opened here is closed at the top of getCommonInfo, whatever flag the
        // reply carries.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mBean.getId());
        NetworkUtils.postData(params, getPresenter(), "goods_detail", "Shop");
    }

    /**
     * Dispatches network replies by flag: "goods_detail" fills the page and "goods_sku" fills the
     * spec list and opens the popup. A null or unsuccessful parse leaves the screen as it was.
     */
    @Override
    public void getCommonInfo(String json, String flag) {
        hideProgressDialog();
        if (flag.equals("goods_detail")) {
            // 商品详情
            GoodsDetailsTwoBean bean = GsonUtils.jsonToBean(json, GoodsDetailsTwoBean.class);
            if (bean != null && bean.isSucceed()) {
                detailBean = bean;

                // 1、商品详情
                if (EmptyUtils.isNotEmpty(bean.getBanner())) {
                    mBannerGoods.setVisibility(View.VISIBLE);
                    // The first banner image is loaded as a bitmap only to learn its aspect ratio,
                    // and the banner adapter and data are set once that bitmap is ready. On load
                    // failure only the super call runs, so the banner stays visible with no items.
                    Glide.with(this).asBitmap().load(bean.getBanner().get(0)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //屏幕宽度
                            int screenWidth = ScreenUtil.getScreenWidth(GoodsDetailsTwoActivity.this);
                            //图片宽高比
                            float ratio = (float) resource.getWidth() / resource.getHeight();

                            // The banner keeps the first image's proportion at full screen width.
                            // For example, a 750x500 image gives a ratio of 1.5, so on a
                            // 1080-pixel-wide screen the height becomes (int)(1080 / 1.5) = 720.
                            ViewGroup.LayoutParams layoutParams = mBannerGoods.getLayoutParams();
                            layoutParams.width = screenWidth;
                            layoutParams.height = (int) (screenWidth / ratio);

                            //设置图片高宽
                            mBannerGoods.setLayoutParams(layoutParams);
                            // Auto-play is turned on only when there is more than one image.
                            mBannerGoods.setAutoPlayAble(bean.getBanner().size() > 1);
                            mBannerGoods.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                @Override
                                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                    // FIT_XY stretches each image to the banner size, which was
                                    // already set to the first image's proportion.
                                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(GoodsDetailsTwoActivity.this).load(model).into(itemView);
                                }
                            });
                            mBannerGoods.setData(bean.getBanner(), null);
                        }
                    });

                } else {
                    mBannerGoods.setVisibility(View.GONE);
                }
                mTvGoodsName.setText(bean.getName());
                mTvGoodsPrice.setText(bean.getPrice());
                mTvGoodsDesc.setText(bean.getDesc());

                // 2、商品介绍
                loadWebviewData(bean.getContent());

            }

        } else if (TextUtils.equals("goods_sku", flag)) {
            // 商品规格
            CommonListBean bean = GsonUtils.jsonToBean(json, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The list is cleared and refilled in place because any TagAdapter built in
                    // the popup holds this same list object.
                    list.clear();
                    list.addAll(bean.getList());
                    // The popup opens only for a non-empty list, which BottomDialog.onCreate
                    // relies on when it reads list.get(0).
                    showDialog(this);
                }
            }

        }
    }

    // 商品介绍
    private void loadWebviewData(String content) {
        // Content starting with "http" (which also matches "https") is loaded as a page; anything
        // else is rendered as an HTML string in UTF-8.
        if (content.startsWith("http")) {
            mWebView.loadUrl(content);
        } else {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }

    }

    // 显示底部弹窗
    private void showDialog(Activity activity) {
        new XPopup.Builder(this)
                .asCustom(new BottomDialog(activity))
                .show();

    }

    /**
     * Bottom popup for choosing a spec and quantity. It is an inner class so it can read and write
     * the activity's selection and quantity fields directly.
     */
    public class BottomDialog extends BottomPopupView {
        public BottomDialog(Activity activity) {
            super(activity);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_goods_details;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            ImageView mIvGoodsImage = findViewById(R.id.iv_goods_image);
            TextView tvGoodsName = findViewById(R.id.tv_goods_name);
            // These views are stored in activity fields rather than locals because getTotalPrice
            // and setNumType write to them, so they must be assigned before those calls below.
            tvGoodsPrice = findViewById(R.id.tv_goods_price);
            ImageView ivClose = findViewById(R.id.iv_close);
            FlowTagLayout tagLayout = findViewById(R.id.ftl_tags);
            ivNumMinus = findViewById(R.id.iv_num_minus);
            tvGoodsNum = findViewById(R.id.tv_goods_num);
            ivNumAdd = findViewById(R.id.iv_num_add);
            tv_num = findViewById(R.id.tv_num);
            TextView tvSubmit = findViewById(R.id.tv_submit);

            // 初始按钮选中状态
            list.get(0).setMyChecked(true);
            nowBean = list.get(0);
            startNum = Integer.parseInt(nowBean.getStart_num());
            allNum = Integer.parseInt(nowBean.getNum());
            unitprice = nowBean.getPrice();
            nowNum = startNum;
            getTotalPrice();
            setNumType();
            tv_num.setText("" + allNum);

            Glide.with(GoodsDetailsTwoActivity.this).load(nowBean.getImage()).into(mIvGoodsImage);
            tvGoodsName.setText(mBean.getName());

            tagLayout.setTagCheckedMode(0);
            // 产品
            tagAdapter = new TagAdapter(GoodsDetailsTwoActivity.this, list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = (int) view.getTag();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setMyChecked(false);
                    }
                    list.get(postion).setMyChecked(true);
                    tagAdapter.notifyDataSetChanged();

                    nowBean = list.get(postion);
                    startNum = Integer.parseInt(nowBean.getStart_num());
                    allNum = Integer.parseInt(nowBean.getNum());
                    unitprice = nowBean.getPrice();
                    nowNum = startNum;
                    getTotalPrice();
                    setNumType();
                    tv_num.setText("" + allNum);

                    Glide.with(GoodsDetailsTwoActivity.this).load(nowBean.getImage()).into(mIvGoodsImage);
                }
            });
            tagLayout.setAdapter(tagAdapter);
            tagAdapter.notifyDataSetChanged();


            // 商品加减
            ivNumMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nowNum > startNum) {
                        nowNum = nowNum - plug;
                        getTotalPrice();
                        setNumType();
                    }
                }
            });
            ivNumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nowNum < allNum) {
                        nowNum = nowNum + plug;
                        getTotalPrice();
                        setNumType();
                    }
                }
            });

            // 提交
            tvSubmit.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    if (allNum == 0) {
                        ToastUtils.showCenterToast4Api("库存为0");
                    } else {
                        dismiss();
                        // 存根、商品、最近一次循环选下的商品、生产数量
                        GoodsBuyActivity.startActivity(GoodsDetailsTwoActivity.this, mBean, detailBean, nowBean, nowNum);
                    }
                }
            });

            // 关闭弹窗
            ivClose.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    dismiss();
                }
            });

        }

    }

    /**
     * Created in BottomDialog.onCreate, so it is null until the popup first opens.
     */
    private TagAdapter tagAdapter;

    /**
     * Adapter for the spec tags. It keeps the list reference it is given rather than a copy, so
     * later changes to that list show after notifyDataSetChanged.
     */
    static class TagAdapter extends BaseAdapter {

        private List<CommonListInfoBean> tagList;
        private View.OnClickListener onClickListener;
        private LayoutInflater inflater;

        public TagAdapter(Activity activity, List<CommonListInfoBean> tagList, View.OnClickListener onClickListener) {
            this.tagList = tagList;
            this.onClickListener = onClickListener;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row's ViewHolder from the row's view tag. The row's tag holds the
         * holder while tv_tag's tag holds the position, so the two tags do not clash. Checked
         * entries get the selected drawable and app_main text color; all others get the plain
         * drawable and app_black text color.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.item_tag_goods_details, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            CommonListInfoBean infoBean = tagList.get(position);
            if (infoBean.isMyChecked()) {
                // 当前选中的
                holder.tv_tag.setBackgroundResource(R.drawable.r8_gray_f6_blue_1dp);
                holder.tv_tag.setTextColor(AppUtils.getColor(R.color.app_main));
            } else {
                holder.tv_tag.setBackgroundResource(R.drawable.r8_gray_f6);
                holder.tv_tag.setTextColor(AppUtils.getColor(R.color.app_black));
            }
            holder.tv_tag.setText(infoBean.getName());
            if (onClickListener != null) {
                // The position tag is rewritten on every bind because a recycled view may now be
                // showing a different row.
                holder.tv_tag.setTag(position);
                holder.tv_tag.setOnClickListener(onClickListener);
            }

            return view;
        }

        class ViewHolder {
            @BindView(R.id.tv_tag)
            TextView tv_tag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Spec entries from the last goods_sku reply, shared by the popup and its TagAdapter.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();

    private int allNum = 1;    // 总库存
    private int startNum = 1;  // 起订量
    private int plug = 1;      // 加减数量大小
    private int nowNum = 1;    // 当前生产数量
    private TextView tvGoodsPrice;
    private TextView tvGoodsNum;
    private String unitprice;

    /**
     * Takes the value ArithUtils.mul returns for unitprice and nowNum, divides it by 100 and cuts
     * it to two decimals with ROUND_DOWN. For example, 5997 shows as ￥59.97 and 0.125 as ￥0.12;
     * the quantity label is set as well. A null or non-numeric unitprice makes BigDecimal throw,
     * and the catch prints the error and leaves both labels unchanged.
     */
    private void getTotalPrice() {
        try {
            BigDecimal bignum = new BigDecimal(unitprice);
            BigDecimal bigcpnum = new BigDecimal(nowNum); //商品数量
            BigDecimal bigcpprice = ArithUtils.mul(bignum, bigcpnum);
            BigDecimal bigprice = bigcpprice.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
            tvGoodsPrice.setText("￥" + bigprice.toString());
            tvGoodsNum.setText(String.valueOf(nowNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ImageView ivNumMinus;
    private ImageView ivNumAdd;
    private TextView tv_num;

    /**
     * Uses the gray minus icon when the count is at or below startNum and the gray plus icon when
     * it is at or above allNum. For example, with startNum 2, allNum 5 and nowNum 2, minus is gray
     * and plus is black.
     */
    public void setNumType() {
        // 根据当前数量切换加减按钮的图标
        if (nowNum > startNum) {
            ivNumMinus.setImageResource(R.mipmap.iv_click_minus_black_two);
        } else {
            ivNumMinus.setImageResource(R.mipmap.iv_click_minus_gray_two);
        }
        if (nowNum < allNum) {
            ivNumAdd.setImageResource(R.mipmap.iv_click_add_black_two);
        } else {
            ivNumAdd.setImageResource(R.mipmap.iv_click_add_gray_two);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }


    /**
     * Back closes the screen. Buy shows the progress dialog and posts "goods_sku" with the product
     * id; getCommonInfo turns the reply into the popup.
     */
    @OnClick({R.id.iv_back, R.id.btn_go_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go_buy:
                // 购买商品

                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("id", mBean.getId());
                NetworkUtils.postData(params, getPresenter(), "goods_sku", "Shop");
                break;

        }
    }
}
