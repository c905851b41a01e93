/*
 * Top-level fragment with two tabs, each a WalletAllTwoFragment, shown as a SlidingTabLayout over
 * a ViewPager. newInstance stores the route and the JSON list as arguments. initView reads them,
 * adjusts the header when the page is embedded, builds the two child fragments with their titles
 * and connects adapter, pager and tabs. The presenter callbacks onError and getEquipmentInfo have
 * empty bodies.
 */
package com.alritia.group.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IEquipmentProcureFragmentContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.presenter.EquipmentProcureFragmentPresenter;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletAllFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView  {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Pages and titles are kept in parallel lists, and index i of one belongs with index i of the
     * other in the adapter.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();

    public static WalletAllFragment newInstance(String route, String list) {

        WalletAllFragment fragment = new WalletAllFragment();
        Bundle args = new Bundle();

        args.putString("type", route);
        args.putString("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_all;
    }

    @Override
    public EquipmentProcureFragmentPresenter initPresenter() {
        return EquipmentProcureFragmentPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {

        // The route picks the header style. "child_page" pads the top bar by the status bar height
        // and hides the back button. Any other value, including a missing one that defaults to "",
        // shows it.
        String route = getArguments().getString("type", "");
        if (TextUtils.equals("child_page", route)) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            llTop.setPadding(0, statusBarHeight, 0, 0);
            mIvBack.setVisibility(View.GONE);
        } else
            mIvBack.setVisibility(View.VISIBLE);

        String list = getArguments().getString("list", "");

        // Clearing first keeps exactly two entries in each list if initView runs again on the same
        // instance.
        mFragmentList.clear();
        titleList.clear();

        titleList.add("按日查询");
        // WalletAllTwoFragment.newInstance stores its first argument under "type" and its second
        // under "check_type". Here "1" or "2" therefore goes to "type" and route goes to
        // "check_type".
        mFragmentList.add(WalletAllTwoFragment.newInstance("1", route, list));

        titleList.add("按月查询");
        mFragmentList.add(WalletAllTwoFragment.newInstance("2", route, list));

        //初始化viewpager
        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, 2, so both tabs stay alive once created instead of
        // being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        // The pager has its adapter before the tab layout is attached to it, and then the first
        // tab is selected.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {

        // The back button finishes the hosting activity, not just this fragment.
        if (view.getId() == R.id.iv_back)
            getActivity().finish();

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getEquipmentInfo(EquipmentBean bean, String route) {

    }

}
