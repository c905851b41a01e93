/*
 * Hosts the stock-sorting screen: three RepertorySortingListFragment tabs with status 1, 2 and 3,
 * plus a phone search box. Searches are broadcast as SearchPhoneEvent on EventBus rather than
 * passed to a tab, and a SortSuccessEvent switches the pager to the last tab. Registration on the
 * bus happens in initView and ends in onDestroyView.
 */
package com.alritia.group.view.fragment;

import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.event.SearchPhoneEvent;
import com.alritia.group.event.SortSuccessEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：库存整理fragment</p>
 */
public class RepertorySortingFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList;
    private List<String> titleList = new ArrayList<>();

    public static RepertorySortingFragment newInstance() {
        RepertorySortingFragment fragment = new RepertorySortingFragment();
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        initEventBus();
        // Brings up a phone keypad for the search field.
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        etSearch.setMaxLines(11);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Acts only when the action arrives with a key event. Without one, nothing is
                // posted.
                if (keyEvent != null && textView != null) {
                    AppUtils.hideKeyBroad(getActivity());
                    String phone = textView.getText().toString().trim();
                    // The trimmed text is posted as it is, so an empty box broadcasts an empty
                    // phone string.
                    EventBus.getDefault().post(new SearchPhoneEvent(phone));
                }
                // Returning false also leaves the action to the default handling.
                return false;
            }
        });

        mFragmentList = new ArrayList<>();

        // Titles and pages are added in pairs, so tab index i shows page i, and each page gets its
        // status number from 1 to 3.
        titleList.add("未处理");
        mFragmentList.add(RepertorySortingListFragment.newInstance(1));

        titleList.add("未提货");
        mFragmentList.add(RepertorySortingListFragment.newInstance(2));

        titleList.add("已完成");
        mFragmentList.add(RepertorySortingListFragment.newInstance(3));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(adapter);
        // Keeps all three pages in memory so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SortSuccessEvent event) {
        // Index 2 is the third tab, titled 已完成 above.
        viewPager.setCurrentItem(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repertory_sorting;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String data, String action) {

    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters here as the counterpart of the registration in initView. The isRegistered check
     * skips unregistering when no registration took place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
