/*
 * Builds a card landing screen from one card_index reply: a banner, a four-column grid of entries
 * and a tab strip with one CardIndexFragment per group. initDatas shows the progress dialog and
 * posts the request. getCommonInfo receives the reply by type, hides the dialog, parses it into a
 * CardIndexBean, and fills or hides each section. Taps on both banners and grid items go to
 * AppUtils.onParamClicked with the item's type, param and title. appAdapter and the bound views
 * are created in initViews, so initViews has to run before a reply arrives.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CardIndexBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ScreenUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.banner_list)
    BGABanner bannerList;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created in initViews and refilled through setNewData on each successful reply.
     */
    private AppAdapter appAdapter;

    /**
     * titleList and mFragmentList stay index-aligned, since entry i of each comes from group i.
     * Both are cleared before each rebuild, so a repeated reply replaces the tabs instead of
     * appending to them.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CardIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_index;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("增值业务");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvApp.setLayoutManager(gridLayoutManager);
        appAdapter = new AppAdapter();
        rvApp.setAdapter(appAdapter);
        // Triggered through addOnClickListener(R.id.rl_all) in AppAdapter.convert. position
        // indexes the adapter's current data, and items with an empty param are ignored.
        appAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = appAdapter.getData().get(position);
                if (bean != null && !TextUtils.isEmpty(bean.getParam())) {
                    AppUtils.onParamClicked(CardIndexActivity.this, bean.getType(), bean.getParam(), bean.getTitle());
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // getCommonInfo matches on the same "card_index" string, so the two must stay equal.
        NetworkUtils.postData(params, getPresenter(), "card_index", "Card");
    }

    @Override
    public void getCommonInfo(String info, String type) {
        // Hidden before the type check so that the dialog shown in initDatas closes on any reply.
        hideProgressDialog();
        if (android.text.TextUtils.equals(type, "card_index")) {
            CardIndexBean bean = GsonUtils.jsonToBean(info, CardIndexBean.class);
            if (bean != null && bean.isSucceed()) {
                //banner
                if (EmptyUtils.isNotEmpty(bean.getBanner())) {
                    bannerList.setVisibility(View.VISIBLE);

                    //宽高比 3.0252101
                    int width = ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(32);
                    // The banner spans the screen width minus 32dp and keeps a 3.0252101
                    // width-to-height ratio. For example, a 1080px screen at density 3 gives 1080
                    // - 96 = 984px wide and (int)(984 / 3.0252101) = 325px tall.
                    ViewGroup.LayoutParams layoutParams = bannerList.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = (int) (width / 3.0252101f);
                    bannerList.setLayoutParams(layoutParams);

                    // Auto-play is on only with two or more banners; a single banner stays still.
                    bannerList.setAutoPlayAble(bean.getBanner().size() > 1);
                    // Each page loads its image with FIT_XY, stretched to the fixed banner size,
                    // and gets its own click listener bound to that page's model.
                    bannerList.setAdapter((BGABanner.Adapter<ImageView, CommonListInfoBean>) (banner, view, model, position) -> {
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (!TextUtils.isEmpty(model.getImage())) {
                            Glide.with(this).load(model.getImage()).into(view);
                        }
                        view.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (model != null && !TextUtils.isEmpty(model.getParam())) {
                                    AppUtils.onParamClicked(CardIndexActivity.this, model.getType(), model.getParam(), model.getTitle());
                                }

                            }
                        });
                    });
                    // The second argument is null, so no tip texts are shown with the banner.
                    bannerList.setData(bean.getBanner(), null);
                }else {
                    bannerList.setVisibility(View.GONE);
                }

                //list
                if (EmptyUtils.isNotEmpty(bean.getApp())) {
                    rvApp.setVisibility(View.VISIBLE);
                    appAdapter.setNewData(bean.getApp());
                }else {
                    rvApp.setVisibility(View.GONE);
                }

                //分组标签页
                titleList.clear();
                mFragmentList.clear();
                if (EmptyUtils.isNotEmpty(bean.getGroup())) {
                    for (int i = 0; i < bean.getGroup().size(); i++) {
                        CardIndexBean.CardIndexListInfoBean listBean = bean.getGroup().get(i);
                        titleList.add(listBean.getName());
                        // Each group gets the card-level true_name, share_code, account and
                        // card_id copied onto it. It is then serialized to JSON as the argument
                        // for CardIndexFragment.newInstance, while titleList receives its name at
                        // the same index.
                        listBean.setTrue_name(bean.getTrue_name());
                        listBean.setShare_code(bean.getShare_code());
                        listBean.setAccount(bean.getAccount());
                        listBean.setCard_id(bean.getCard_id());
                        mFragmentList.add(CardIndexFragment.newInstance(GsonUtils.toJson(listBean)));
                    }
                    // A fresh adapter is built from the refilled lists on each successful reply
                    // that has groups.
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // The limit equals the page count, so every group's fragment stays alive once
                    // created instead of being destroyed on swipe.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(viewPager);
                    // The first tab is selected after each rebuild.
                    tabLayout.setCurrentTab(0);
                }
            } else {
                // On failure, the server's message is shown when there is one.
                if (bean != null && !android.text.TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    /**
     * Grid adapter: each item shows its image and title, and rl_all is exposed as the clickable
     * child for the listener set in initViews.
     */
    public class AppAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public AppAdapter() {
            super(R.layout.item_card_index_app);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // An item without an image cancels any pending Glide load and clears the drawable, so
            // a recycled row does not keep the previous item's picture.
            if (EmptyUtils.isNotEmpty(item.getImage())) {
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_img));
                ((ImageView) helper.getView(R.id.iv_img)).setImageDrawable(null);
            }
            helper.setText(R.id.tv_title, item.getTitle())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Bound by ButterKnife to iv_back; closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
