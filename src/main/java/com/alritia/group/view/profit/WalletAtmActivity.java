/*
 * Withdrawal screen with a total balance, a list of wallet channels, and two bill tabs inside a
 * collapsing app bar. The caller passes a MyProfitBean as JSON, and initViews parses it, shows the
 * formatted total and fills the channel list. It also takes the first wallet's channel for two
 * WalletBillsFragment tabs and tracks the app bar offset to toggle a white top background. Row
 * taps open the cash-out or bill screen for that row's channel. The title-bar action opens a
 * password check routed to changing the debit card.
 */
package com.alritia.group.view.profit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.MyProfitBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.view.setting.CheckPwdActivity;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletAtmActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_top_white_bg)
    View viewTopWhiteBg;

    /**
     * Adapter for the wallet channel rows; its data is the parsed bean's wallet list.
     */
    private MyAdapter mAdapter;

    /**
     * The route argument is the whole profit bean serialized to JSON, stored under "tag_data".
     */
    public static void startActivity(Context context, String route) {

        Intent intent = new Intent(context, WalletAtmActivity.class);

        intent.putExtra("tag_data", route);
        context.startActivity(intent);

    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {

        tvTopTitle.setText("提现");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("变更结算卡");
        viewLineBottom.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The error layout is shown in place of rows while the adapter has no data, for example
        // when the bean has no wallets.
        View localView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(localView);

        // Child clicks registered in MyAdapter.convert arrive here with the row position, which
        // indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CommonListInfoBean val = mAdapter.getData().get(position);
                if (null == val || null == val) return;

                switch (view.getId()) {

                    // A tap on the row itself or on its withdraw button opens the cash screen with
                    // that row's name and channel.
                    case R.id.rl_all:
                    case R.id.rb_withdraw:
                        WalletCashActivity.startActivity(WalletAtmActivity.this, val.getName(), val.getChannel());
                        break;
                    // The detail text opens the bills screen for the row's channel.
                    case R.id.tv_detail:
                        WalletBillsActivity.startActivity(WalletAtmActivity.this, val.getChannel());
                        break;

                }

            }
        });

        String route = getIntent().getStringExtra("tag_data");

        // Without the "tag_data" extra, the balance, list and tabs stay unfilled, and only the app
        // bar listener below is attached.
        if (!TextUtils.isEmpty(route)) {

            MyProfitBean bean = GsonUtils.jsonToBean(route, MyProfitBean.class);
            // BigDecimalUtils.format renders the total money for display.
            tvAllMoney.setText(BigDecimalUtils.format(bean.getMoney()));

            if (EmptyUtils.isNotEmpty(bean.getWallet())) {

                // Only the first wallet's channel feeds the bill tabs. With no wallets, channel
                // keeps its field default of null and both tabs are created with null.
                channel = bean.getWallet().get(0).getChannel();

                mAdapter.setNewData(bean.getWallet());

            }

            // Clearing keeps exactly two pages and two titles if this block runs again.
            mFragmentList.clear();
            titleList.clear();

            titleList.add("收益");
            // Both bill tabs share the channel and differ only in the second argument: "1" for the
            // first tab, "2" for the second.
            mFragmentList.add(WalletBillsFragment.newInstance(channel, "1"));

            titleList.add("支出");
            mFragmentList.add(WalletBillsFragment.newInstance(channel, "2"));

            //初始化viewpager
            fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
            viewPager.setAdapter(fragmentAdapter);
            // A limit of 2 keeps both bill pages alive after they are first created.
            viewPager.setOffscreenPageLimit(mFragmentList.size());

            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);

        }

        // state starts as null, so the first offset callback always records a state in whichever
        // branch it reaches.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Offset 0 means fully expanded, and an offset whose magnitude reaches
                // getTotalScrollRange means fully collapsed, for example range 300 with offset
                // -300. Anything between is intermediate.
                if (verticalOffset == 0) {

                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }

                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {

                    // Each branch acts only when the state changes, so repeated offsets within the
                    // same band do nothing. Entering the collapsed band shows the white top
                    // background.
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;

                        viewTopWhiteBg.setVisibility(View.VISIBLE);
                    }

                } else {

                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // leaving the collapsed state hides the white top background again
                        if (state == CollapsingToolbarLayoutState.COLLAPSED)
                            viewTopWhiteBg.setVisibility(View.GONE);

                        state = CollapsingToolbarLayoutState.INTERNEDIATE;

                    }
                }

            }
        });

    }

    /**
     * Last band reported by the offset listener; null until the first callback.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * The three bands that the app bar offset can fall into.
     */
    private enum CollapsingToolbarLayoutState {

        EXPANDED,

        COLLAPSED,

        INTERNEDIATE

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_atm;
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Changing the settlement card goes through CheckPwdActivity, with the route
            // "change_debit_card" in its bundle.
            case R.id.tv_title_right:

                Bundle bundle = new Bundle();
                bundle.putString("route", "change_debit_card");
                ActivityTool.skipActivity(this, CheckPwdActivity.class, bundle);

                break;

        }

    }

    @Override
    public void getCommonInfo(String route, String msg) {

    }

    /**
     * Binds each wallet row's name and its money prefixed with the currency sign. It registers the
     * row, the withdraw button and the detail text as clickable children so their taps reach the
     * listener set in initViews.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_wallet_atm);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean val) {

            helper.setText(R.id.tv_name, val.getName())
                    .setText(R.id.tv_money, "¥" + BigDecimalUtils.format(val.getMoney()))
                    .addOnClickListener(R.id.rl_all)
                    .addOnClickListener(R.id.rb_withdraw)
                    .addOnClickListener(R.id.tv_detail);

        }

    }

    /**
     * Pages and titles for the two bill tabs, aligned by index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();

    /**
     * Channel of the first wallet, shared by both bill tabs.
     */
    private String channel;

}
