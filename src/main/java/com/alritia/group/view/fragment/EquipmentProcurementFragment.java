/*
 * Hosts a two-tab pager whose pages are both EquipmentProcurementTwoFragment, one created with
 * type "1" and one with type "2", along with a back button and an orders entry. initView sets the
 * header from this fragment's own "type" argument. It then rebuilds the page and title lists in
 * matching order and hands them to the pager adapter and the sliding tab strip. Tapping the orders
 * entry checks login and then verification before the order list opens.
 */
package com.alritia.group.view.fragment;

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
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.mine.MyorderActivity;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EquipmentProcurementFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages and titles are paired by index, so each page must be added in the same order as its
     * title.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    public static EquipmentProcurementFragment newInstance(String type) {
        EquipmentProcurementFragment fragment = new EquipmentProcurementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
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
        // Type "2" pushes the top bar down by the status bar height and hides back. Any other
        // value, including a missing one, shows back and leaves the padding as it is.
        if (TextUtils.equals("2", getArguments().getString("type", ""))) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            llTop.setPadding(0, statusBarHeight, 0, 0);
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        // Both lists are fields filled here, so clearing them first stops a repeated initView from
        // doubling the tabs.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("机具采购");
        mFragmentList.add(EquipmentProcurementTwoFragment.newInstance("1"));
        titleList.add("物料中心");
        mFragmentList.add(EquipmentProcurementTwoFragment.newInstance("2"));
        fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (2) keeps both pages alive once they are created, so
        // switching tabs does not destroy the other page and reload its data.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement;
    }

    @Override
    public void getEquipmentInfo(EquipmentBean bodyBean, String requestType) {

    }

    @OnClick({R.id.iv_back, R.id.tv_dd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_dd:
                // Checks run in order. A user who is not logged in goes to the login screen. A
                // logged-in user who is not verified gets the certification dialog. Only when both
                // checks pass does MyorderActivity open.
                if (!CommonUtils.isLogin()) {
                    ActivityTool.skipLogin(mContext);
                } else {
                    if (!CommonUtils.getIsVerify()) {//未认证  公司   个人
                        UIHelper.showCertificationDialog(mActivity);
                    } else {
                        ActivityTool.skipActivity(mContext, MyorderActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }
}
