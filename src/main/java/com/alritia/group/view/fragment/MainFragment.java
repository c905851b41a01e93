/*
 * Builds the home screen. The first load and each pull-to-refresh post "index" and "user_info"
 * requests through the presenter, and every reply comes back through getZmrInfoSuccess, which
 * branches on the action string to fill the views. A successful "index" reply stores profile
 * values in SPUtils, fills the trade card, sizes the banner, splits the menu apps into
 * eight-per-page grids inside a ViewPager, and fills the info grid and the notice switcher. It can
 * also post a follow-up "coupon_get" request. A single "version" request sent at start may open an
 * update dialog, and EventBus events either reload the data or reset the header.
 */
package com.alritia.group.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.adapter.HomeClassAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IMainActivityContract;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.event.LoginSuccessEvent;
import com.alritia.group.event.LogoutEvent;
import com.alritia.group.event.UnreadNumEvent;
import com.alritia.group.presenter.MainActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ScreenUtil;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.mine.UserInfoActivity;
import com.alritia.group.view.trade.TradeIndexActivity;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.IndicatorView;
import com.alritia.group.widget.MarqueeTextView;
import com.alritia.group.widget.UpDownViewSwitcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view for the instance returned by MainActivityPresenter.getInstance().
 * Each reply for this screen, whatever request it answers, arrives in getZmrInfoSuccess tagged
 * with the action name it was posted under.
 */
public class MainFragment extends BaseFragment<MainActivityPresenter> implements IMainActivityContract.IPoetryView {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.civ_user_header)
    CircleImageView mCivUserHeader;
    @BindView(R.id.tv_info_money)
    TextView mTvInfoMoney;
    @BindView(R.id.tv_activation_merchant)
    TextView mTvActivationMerchant;
    @BindView(R.id.tv_add_service_provider)
    TextView mTvAddServiceProvider;
    @BindView(R.id.tv_add_service_provider_title)
    TextView mTvAddServiceProviderTitle;
    @BindView(R.id.tv_activation_merchant_title)
    TextView mTvActivationMerchantTitle;
    @BindView(R.id.cv_trade)
    CardView cvTrade;
    @BindView(R.id.tv_info_money_text)
    TextView mTvInfoMoneyText;
    @BindView(R.id.view_home_top_head)
    View viewHomeTopHead;
    @BindView(R.id.home_view_switcher)
    com.alritia.group.widget.UpDownViewSwitcher mHomeViewSwitcher;
    @BindView(R.id.cv_info)
    CardView cvInfo;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.iv_lhcsr)
    ImageView ivLhcsr;
    @BindView(R.id.mtv_main)
    MarqueeTextView mtvMain;
    @BindView(R.id.cv_home_top_head)
    CardView mCvHomeTopHead;
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    /**
     * Menu pages built from the latest index reply. Each inner list holds at most eight apps, and
     * the whole list is rebuilt from scratch and handed to a new HomeMenuAdapter on every
     * successful reply.
     */
    private List<List<RespBean.AppBean>> mViews;
    /**
     * Created once in initView and reused. Each successful index reply replaces its rows with
     * setNewData instead of building a new adapter.
     */
    private HomeInfoAdapter infoAdapter;
    @BindView(R.id.vp_home_menu)
    ViewPager mVpHomeMenu;
    @BindView(R.id.main_home_indicator)
    IndicatorView mMainHomeIndicator;

    @Override
    public MainActivityPresenter initPresenter() {
        return MainActivityPresenter.getInstance();
    }

    /**
     * Runs the one-time view setup: EventBus registration, status-bar padding, the refresh
     * listener and the info grid. Data is requested separately in initDatas.
     */
    @Override
    protected void initView() {
        super.initView();
        // Registration must be done before a ChangeAvatarEvent, LoginSuccessEvent or LogoutEvent
        // is posted, or the matching onEventMain handler is never called.
        EventBus.getDefault().register(this);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Pushes the top bar down by the status bar height so its content is not drawn under the
        // status bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);
        mSrlRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is used, so onLoadMore below is never triggered and stays empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms, posts the requests, then stops the spinner straight away, before
                // any reply has arrived. getZmrInfoSuccess calls finishRefresh again once each
                // reply comes back.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // The info icons are laid out in two columns, so five items take three rows and the last
        // row holds one item.
        rvInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
        infoAdapter = new HomeInfoAdapter(mContext);
        rvInfo.setAdapter(infoAdapter);
    }

    /**
     * Binds each CommonListInfoBean to one item_home_info row: the icon from getIcon, the title
     * into tvName and the content into tv_desc.
     */
    public class HomeInfoAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public HomeInfoAdapter(Context context) {
            super(R.layout.item_home_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
           ImageView ivImg= helper.getView(R.id.ivImg);
           // An empty icon URL skips the image load and clears the row's earlier image.
           if (EmptyUtils.isNotEmpty(item.getIcon())){
               Glide.with(mContext).load(item.getIcon()).into(ivImg);
           } else {
               Glide.with(mContext).clear(ivImg);
           }
            helper.setText(R.id.tvName,item.getTitle());
            helper.setText(R.id.tv_desc,item.getContent());
        }
    }

    /**
     * Shows the progress dialog, which the first reply of any action hides. The "version" request
     * is only posted here, so pull-to-refresh and the events never check for updates again.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        getData();
        Map<String, String> dataMap = new HashMap<>();
        NetworkUtils.postData(dataMap, getPresenter(), "version", "Api");
    }

    /**
     * Shared by the first load, pull-to-refresh, ChangeAvatarEvent and LoginSuccessEvent. It posts
     * two independent requests, so their replies can arrive in either order.
     */
    private void getData() {
        Map<String, String> dataMap = new HashMap<>();
        NetworkUtils.postData(dataMap, getPresenter(), "index");
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "user_info");
    }

    /**
     * Every reply first hides the progress dialog and ends the refresh, even for "version" and
     * "coupon_get". A reply whose action matches none of the four names does nothing more.
     */
    @Override
    public void getZmrInfoSuccess(RespBean respBean, String action) {
        hideProgressDialog();
        mSrlRefresh.finishRefresh();
        if (action.equals("index")) {
            if (respBean.getCode() == 0) {
                // Saves the profile fields under fixed SPUtils keys, then posts UnreadNumEvent
                // once the unread count is stored, so any subscriber reads the new value.
                SPUtils.getInstance().putString("user_visitor", respBean.getVisitor());
                SPUtils.getInstance().putString("user_hide_info", respBean.getHide_info());
                SPUtils.getInstance().putString("key_service_phone", respBean.getService_phone());
                SPUtils.getInstance().putString("user_header", respBean.getAvatar());
                SPUtils.getInstance().putString("key_true_name", respBean.getTrue_name());
                SPUtils.getInstance().put("key_verify", respBean.getVerify());
                SPUtils.getInstance().put("key_unread_num", respBean.getUnread_num());
                EventBus.getDefault().post(new UnreadNumEvent());
                // The marquee is shown and started only when top_txt has text; otherwise it is
                // removed from the layout.
                if (!TextUtils.isEmpty(respBean.getTop_txt())) {
                    mtvMain.setVisibility(View.VISIBLE);
                    mtvMain.setText(respBean.getTop_txt());
                    mtvMain.startMarquee();
                } else {
                    mtvMain.setVisibility(View.GONE);
                }
                cvTrade.setVisibility(View.VISIBLE);
                mTvUserName.setText(respBean.getTrue_name());
                Glide.with(mContext).load(respBean.getAvatar()).into(mCivUserHeader);
                mTvInfoMoney.setText(respBean.getTrade().getMonth_money());
                // Concatenating with "" turns these values into Strings before they reach setText.
                mTvActivationMerchant.setText(respBean.getTrade().getActive_merchant()+"");
                mTvAddServiceProvider.setText("" + respBean.getTrade().getNew_service());
                mTvAddServiceProviderTitle.setText(respBean.getTrade().getService_title());
                mTvActivationMerchantTitle.setText(respBean.getTrade().getMerchant_title());
                if (EmptyUtils.isNotEmpty(respBean.getBanner())) {//banner
                    llBanner.setVisibility(View.VISIBLE);
                    // The width is the screen width minus 32dp, and the height is that width
                    // divided by 2.2866666. For example, a 1080 px screen at density 3 gives 1080
                    // - 96 = 984 wide and 984 / 2.2866666 ≈ 430.3, cast down to 430 high.
                    int screenW = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(32f);
                    int screenH = (int) (screenW / 2.2866666f);
                    ViewGroup.LayoutParams params = mBannerHomeTop.getLayoutParams();
                    params.width = screenW;
                    params.height = screenH;
                    mBannerHomeTop.setLayoutParams(params);
                    // Auto-play is turned on only when there are at least two banners, so a single
                    // banner stays still.
                    mBannerHomeTop.setAutoPlayAble(respBean.getBanner().size() > 1);
                    // Each banner image is stretched with FIT_XY, and an empty image URL leaves
                    // the view without a load. On click, unverified users get the certification
                    // dialog. Verified users go through AppUtils.onParamClicked, but only when the
                    // banner's param is non-empty.
                    mBannerHomeTop.setAdapter((BGABanner.Adapter<ImageView, RespBean.BannerBean>) (banner, itemView, model, position) -> {
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (!TextUtils.isEmpty(model.getImage())) {
                            Glide.with(mContext).load(model.getImage()).into(itemView);
                        }
                        itemView.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (!CommonUtils.getIsVerify()) {
                                    UIHelper.showCertificationDialog(mActivity);
                                } else {
                                    if (model != null && !TextUtils.isEmpty(model.getParam())) {
                                        AppUtils.onParamClicked(mActivity, model.getType() + "",
                                                model.getParam(), model.getTitle());
                                    }
                                }
                            }
                        });
                    });
                    mBannerHomeTop.setData(respBean.getBanner(), null);
                } else {
                    llBanner.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(respBean.getApp())) {//home menu
                    // Splits the apps into pages of eight. For example, 19 apps give ceil(19 /
                    // 8.0) = 3 pages, covering ranges [0,8), [8,16) and [16,19).
                    mViews = new ArrayList<>();
                    int singleNumber = 8;
                    double index = Math.ceil(respBean.getApp().size() * 1.0 / singleNumber);
                    List<RespBean.AppBean> singleList;
                    for (int i = 0; i < index; i++) {
                        // Only the last page can be shorter: it ends at the list size instead of
                        // (i + 1) * 8. Each page is a subList view over the reply's app list.
                        if (respBean.getApp().size() < (i + 1) * singleNumber) {
                            singleList = respBean.getApp().subList(i * singleNumber, respBean.getApp().size());
                        } else {
                            singleList = respBean.getApp().subList(i * singleNumber, (i + 1) * singleNumber);
                        }
                        mViews.add(singleList);
                    }
                    // With four columns, each full page shows two rows of four icons.
                    HomeMenuAdapter mHomeMenuAdapter = new HomeMenuAdapter(mViews, 4);
                    mVpHomeMenu.setAdapter(mHomeMenuAdapter);
                    // The page indicator is shown only when there are two or more pages. Its dot
                    // count comes from the adapter, which matches the number of pages built above.
                    if (index > 1) {
                        mMainHomeIndicator.setVisibility(View.VISIBLE);
                    } else {
                        mMainHomeIndicator.setVisibility(View.GONE);
                    }
                    mMainHomeIndicator.setIndicatorCount(mVpHomeMenu.getAdapter().getCount());
                    mMainHomeIndicator.setCurrentIndicator(mVpHomeMenu.getCurrentItem());
                    // A new listener replaces the old one on each reply. Only onPageSelected is
                    // used, to move the indicator to the selected page.
                    mVpHomeMenu.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mMainHomeIndicator.setCurrentIndicator(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                // The info card is hidden when the reply has no icons. Otherwise the shared
                // infoAdapter receives the new list.
                if (EmptyUtils.isNotEmpty(respBean.getIcons())) {
                    cvInfo.setVisibility(View.VISIBLE);
                    infoAdapter.setNewData(respBean.getIcons());
                } else {
                    cvInfo.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(respBean.getInfo())) {//公告
                    mCvHomeTopHead.setVisibility(View.VISIBLE);
                    viewHomeTopHead.setVisibility(View.GONE);
                    // The switcher asks this listener to fill each view. A null view stops
                    // auto-play and clears its children instead of showing text.
                    mHomeViewSwitcher.setSwitcheNextViewListener(new com.alritia.group.widget.UpDownViewSwitcher.SwitchNextViewListener() {
                        @Override
                        public void switchTONextView(View view, int i) {
                            if (view == null) {
                                mHomeViewSwitcher.stopAutoPlay();
                                mHomeViewSwitcher.removeAllViews();
                                return;
                            }
                            // Notices cycle by taking i modulo the list size. With 3 notices, i =
                            // 4 shows notice 1.
                            String noticeTxt = respBean.getInfo().get(i % respBean.getInfo().size());
                            // home_switch_view must contain a TextView with the id textview,
                            // because each switched view is filled through that lookup.
                            TextView textView = view.findViewById(R.id.textview);
                            textView.setText(noticeTxt);
                            view.setOnClickListener(v -> {
                            });
                        }
                    });
                    mHomeViewSwitcher.setContentLayout(R.layout.home_switch_view);
                } else {
                    mCvHomeTopHead.setVisibility(View.GONE);
                    viewHomeTopHead.setVisibility(View.VISIBLE);
                }
                // The top image dialog opens on every successful index reply with a non-empty
                // top_image, including replies to pull-to-refresh.
                if (!TextUtils.isEmpty(respBean.getTop_image())) {
                    UIHelper.showMainImgDialog(getActivity(), respBean.getTop_image(), respBean.getTop_link());
                }
                // The coupon request is chained only for verified users. Its reply is handled in
                // the "coupon_get" branch below.
                if (CommonUtils.getIsVerify()) {
                    NetworkUtils.postData(new HashMap<>(), getPresenter(), "coupon_get", "Coupon");
                }
            } else {
                // On a failed index reply the trade card is hidden, and the server message is
                // shown only when it is non-empty. The rest of the screen keeps whatever it showed
                // before.
                cvTrade.setVisibility(View.GONE);
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        } else if (action.equals("user_info")) {
            if (respBean.getCode() == 0) {
                // ivLhcsr is shown only when the reply has no boss_phone.
                if (TextUtils.isEmpty(respBean.getBoss_phone())) {
                    ivLhcsr.setVisibility(View.VISIBLE);
                } else {
                    ivLhcsr.setVisibility(View.GONE);
                }
            }
        } else if (action.equals("coupon_get")) {
            // The coupon dialog opens only on success and when compareBig(num, "0") returns true.
            if (respBean.getCode() == 0 && BigDecimalUtils.compareBig(respBean.getNum(), "0")) {
                UIHelper.showZHKImgDialog(getActivity());
            }
        } else if (action.equals("version")) {//版本更新
            if (respBean.getCode() == 0) {
                // Both versions are compared as whole numbers once the dots are removed. "1.1.0"
                // becomes 110, so a server version of "1.2.0" (120) opens the update dialog, while
                // "1.1.0" does not.
                String currentVersion = "1.1.0".replace(".", "");
                if (TextUtils.isEmpty(respBean.getVersion())) {
                    return;
                } else {
                    String newVersion = respBean.getVersion().replace(".", "");
                    if (!TextUtils.isEmpty(newVersion)) {
                        if (Integer.parseInt(currentVersion) < Integer.parseInt(newVersion)) {
                            UIHelper.showUpdateDialog(mActivity, respBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns each eight-app page into its own RecyclerView grid, created when the ViewPager needs
     * that page and removed when the page is destroyed.
     */
    public class HomeMenuAdapter extends PagerAdapter {

        private List<List<RespBean.AppBean>> mViews;
        private int spanCount = 4;//列

        public HomeMenuAdapter(List<List<RespBean.AppBean>> mViews, int spanCount) {
            this.mViews = mViews;
            this.spanCount = spanCount;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so comparing by identity is
            // enough to match a view to its key.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // A null page list gives zero pages, so the ViewPager shows nothing.
            if (mViews == null) {
                return 0;
            }
            return mViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new RecyclerView and HomeClassAdapter are built every time a page is instantiated.
            // A page that is destroyed and later scrolled back into view is rebuilt from mViews.
            RecyclerView empty = new RecyclerView(mContext);
            empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
            empty.setLayoutManager(layoutManager);
            HomeClassAdapter mHomeClassAdapter = new HomeClassAdapter(mContext);
            empty.setAdapter(mHomeClassAdapter);
            mHomeClassAdapter.setNewData(mViews.get(position));
            mHomeClassAdapter.bindToRecyclerView(empty);
            mHomeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!CommonUtils.getIsVerify()) {
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        RespBean.AppBean bean = mHomeClassAdapter.getData().get(position);
                        if (bean != null && !TextUtils.isEmpty(bean.getParam())) {
                            AppUtils.onParamClicked(mActivity, bean.getType() + "", bean.getParam(), bean.getTitle());
                        }
                    }
                }
            });
            container.addView(empty);
            return empty;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @OnClick({R.id.cv_trade, R.id.civ_user_header})
    public void onViewClicked(View view) {
        if (!CommonUtils.isLogin()) {
            ActivityTool.skipLogin(mContext);
            return;
        }
        if (!CommonUtils.getIsVerify()) {
            UIHelper.showCertificationDialog(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.cv_trade:
                //交易统计
                if (!CommonUtils.getIsVerify()) {
                    UIHelper.showCertificationDialog(mActivity);
                } else {
                    TradeIndexActivity.startActivity(mActivity);
                }
                break;
            case R.id.civ_user_header:
                // The avatar opens UserInfoActivity once both checks above have passed.
                startActivity(new Intent(mContext,UserInfoActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        // Reloads the index and user_info data after an avatar change, so the header shows the new
        // avatar from the reply.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        // Reloads the screen after login, replacing whatever the logged-out header showed.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LogoutEvent event) {
        // Logging out resets only the name and avatar. The other cards keep their last values
        // until the next successful index reply.
        resetMineUI();
    }

    private void resetMineUI() {
        // Sets the fixed logged-out name text and the bundled default avatar.
        mTvUserName.setText("未登录");
        Glide.with(mContext).load(R.mipmap.ic_avatar).into(mCivUserHeader);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }
}
