/*
 * Hosts the order list tabs: it builds four MyorderListChildFragment pages from its type argument,
 * each with its own list filter, and links them to a ViewPager and a SlidingTabLayout. It loads
 * nothing itself, and its presenter callbacks are empty.
 */
package com.alritia.group.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IMyorderListFragmentContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.MyOrderListBean;
import com.alritia.group.presenter.MyorderListFragmentPresenter;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:  订单列表页
 */
public class MyorderListFragment extends BaseFragment<MyorderListFragmentPresenter> implements IMyorderListFragmentContract.IMessageActivityView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;

    private List<Fragment> mFragmentList;
    private List<String> titleList = new ArrayList<>();

    /**
     * Passed unchanged to every child as get_type.
     */
    private String mType;

    public static MyorderListFragment newInstance(String get_type) {
        MyorderListFragment fragment = new MyorderListFragment();
        Bundle args = new Bundle();
        // Stored under "type", though the children receive it as get_type.
        args.putString("type", get_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyorderListFragmentPresenter initPresenter() {
        return MyorderListFragmentPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");
        mFragmentList = new ArrayList<>();

        titleList.add("全部");
        // Titles and pages are added in pairs, so tab index i shows the page at index i.
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 1));

        titleList.add("待付款");
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 2));

        titleList.add("未核销");
        // The third tab passes 4, which switches its rows to the verify label and the QR code
        // dialog.
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 4));

        titleList.add("已完成");
        mFragmentList.add(MyorderListChildFragment.newInstance(mType, 3));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        mVpOrder.setAdapter(adapter);
        // A limit equal to the page count keeps all four pages in memory rather than recreating
        // them on swipe.
        mVpOrder.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(mVpOrder);
        tabLayout.setCurrentTab(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder_list;
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * The children handle their own replies, and the host ignores them.
     */
    @Override
    public void getZmrInfoSuccess(MyOrderListBean data, String action) {

    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String action) {

    }
}
