/*
 * Shows two order lists as swipeable pages under a sliding tab bar. initView builds the titles and
 * a MyorderListFragment for each type. It joins them in a TabFragmentAdapter, then links the pager
 * and the tab bar. The fragment makes no requests of its own.
 */
package com.alritia.group.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：我的订单fragment</p>
 */
public class MyorderFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Filled by ButterKnife. The binding must happen before initView uses these fields.
     */
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList;
    /**
     * Created along with the fragment and only appended to in initView, while mFragmentList is
     * created fresh there.
     */
    private List<String> titleList = new ArrayList<>();

    /**
     * No arguments are needed, because the tabs are fixed.
     */
    public static MyorderFragment newInstance() {
        MyorderFragment fragment = new MyorderFragment();
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mFragmentList = new ArrayList<>();

        // Titles and fragments are paired by index. get_type "1" lists the machine orders,
        // "2" the material-centre orders.
        titleList.add("机具采购");
        mFragmentList.add(MyorderListFragment.newInstance("1"));

        titleList.add("物料中心");
        mFragmentList.add(MyorderListFragment.newInstance("2"));

        // The child fragment manager is used because the pages live inside this fragment.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so both pages stay alive and switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        // Starts on the machine orders tab.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String data, String action) {

    }
}
