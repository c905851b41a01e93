/*
 * Parses the JSON list in its arguments into CommonListInfoBean items and builds one
 * WalletInfoFragment tab per item, titled by that item's title. newInstance stores route, check
 * type and list. initView reads them, fills the parallel page and title lists and wires adapter,
 * pager and tab layout. It then selects the tab whose item type equals the check type. With an
 * empty list argument nothing is set up.
 */
package com.alritia.group.view.profit;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IEquipmentProcureFragmentContract;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.presenter.EquipmentProcureFragmentPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletAllTwoFragment extends BaseFragment<EquipmentProcureFragmentPresenter> implements IEquipmentProcureFragmentContract.IPoetryView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();

    /**
     * The three argument keys written here must match the keys read in initView.
     */
    public static WalletAllTwoFragment newInstance(String route, String checkType, String list) {

        WalletAllTwoFragment fragment = new WalletAllTwoFragment();
        Bundle args = new Bundle();

        args.putString("type", route);
        args.putString("check_type", checkType);
        args.putString("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_all_two;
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

        String route = getArguments().getString("type", "");
        String checkType = getArguments().getString("check_type", "");
        String list = getArguments().getString("list", "");
        // An empty or missing list skips all setup, so the pager never receives an adapter.
        if (!TextUtils.isEmpty(list)) {

            mFragmentList.clear();
            titleList.clear();

            // Stays 0 unless a match is found, so the first tab is the default selection.
            int strongPage = 0;

            ArrayList<CommonListInfoBean> lists = GsonUtils.parseJsonToList(list, new TypeToken<ArrayList<CommonListInfoBean>>() {
            }.getType());
            if (EmptyUtils.isNotEmpty(lists)) {

                // Each item adds one title and one page in the same order, which keeps titleList
                // and mFragmentList aligned by index.
                for (CommonListInfoBean val : lists) {

                    titleList.add(val.getTitle());
                    // Every child receives the same route; only the item's type differs between
                    // tabs.
                    mFragmentList.add(WalletInfoFragment.newInstance(route, val.getType()));

                    // Matching runs only when a check type was given, and each match overwrites
                    // strongPage with the position found by indexOf. For example, items typed "1",
                    // "2", "3" with check type "2" select index 1, the second tab.
                    if (!TextUtils.isEmpty(checkType)) {
                        if (TextUtils.equals(val.getType(), checkType))
                            strongPage = lists.indexOf(val);
                    }

                }

            }

            //初始化viewpager
            fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
            viewPager.setAdapter(fragmentAdapter);
            // The limit equals the number of items, so every item page is kept once it has been
            // created.
            viewPager.setOffscreenPageLimit(mFragmentList.size());

            tabLayout.setViewPager(viewPager);
            // The chosen tab is applied only after the tab layout is attached to the pager.
            tabLayout.setCurrentTab(strongPage);

        }

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getEquipmentInfo(EquipmentBean bean, String route) {

    }

}
