/*
 * Shows one agent's SN terminals in three swipeable tabs under a collapsing header that displays
 * the name and phone passed in. startActivity packs id, name and phone into the intent. initViews
 * reads them back and installs an app-bar offset listener, and initDatas builds the tab pages from
 * the id. The listener keeps the state field as a three-way flag so the white top background is
 * toggled only when the header enters or leaves the fully collapsed position. Back finishes the
 * screen, and the edit text opens the trade screen for the same id.
 */
package com.alritia.group.view.agent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AgentSnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.view_top_white_bg)
    View viewTopWhiteBg;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Starts as null, so the first offset callback always moves it into one of the three values.
     */
    private CollapsingToolbarLayoutState state;   //当前的状态

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Read from the "id" extra in initViews and handed to every tab fragment and to the trade
     * screen. initDatas relies on initViews having filled it first; otherwise the pages get the
     * empty string.
     */
    private String mId = "";


    /**
     * The extra keys "id", "name" and "phone" must match the keys read back in initViews.
     */
    public static void startActivity(Context context, String id, String merchantName, String contact) {
        Intent intent = new Intent(context, AgentSnActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", merchantName);
        intent.putExtra("phone", contact);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_sn;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_main);

        // getStringExtra returns null for a key that was never put, and the concatenation below
        // then shows the text "null" in the header.
        mId = getIntent().getStringExtra("id");
        String merchantName = getIntent().getStringExtra("name");
        String contact = getIntent().getStringExtra("phone");
        // Joins the two values with four spaces, giving for example "name    phone".
        tvCount.setText(merchantName + "    " + contact);

        // verticalOffset is 0 when fully expanded and grows negative as the header scrolls away.
        // With a total scroll range of 300, an offset of -300 counts as collapsed and -150 as
        // intermediate.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //默认状态
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    }
                }
                //滑到底部
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Comparing with the current state makes the visibility change run once per
                    // transition rather than on every scroll frame.
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;////修改状态标记为折叠
                        viewTopWhiteBg.setVisibility(View.VISIBLE);
                    }
                } else {    //中间位置
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // Leaving the collapsed state through the middle range hides the white
                        // background that the collapse had shown.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            viewTopWhiteBg.setVisibility(View.GONE);
                        } else if (state == CollapsingToolbarLayoutState.EXPANDED) {

                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }

        });

    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,   //展开
        COLLAPSED,  //折叠
        INTERNEDIATE    //中间的
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Clearing first keeps titles and fragments from piling up if initDatas runs again. The
        // two lists are parallel, so title i labels fragment i.
        titleList.clear();
        mFragmentList.clear();
        titleList.add("未绑定");
        // Category "1" uses the fragment with copy and delete. Categories "2" and "3" share the
        // second fragment type, which differs only in the date label it shows per category.
        mFragmentList.add(AgentSnOneFragment.newInstance(mId, "1"));
        titleList.add("未激活");
        mFragmentList.add(AgentSnTwoFragment.newInstance(mId, "2"));
        String[] arr = {"未绑定", "未激活", "已激活"};
        titleList.add("已激活");
        mFragmentList.add(AgentSnTwoFragment.newInstance(mId, "3"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);

        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (3) keeps every tab's fragment alive, so switching tabs
        // does not destroy and reload their lists.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip is attached after the adapter is set so it can read the page titles from
        // it.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                AgentTradeActivity.startActivity(AgentSnActivity.this, mId);
                break;
        }
    }


    /**
     * The activity sends no requests of its own, so no API result is handled here.
     */
    @Override
    public void getCommonInfo(String apiResult, String apiName) {
    }

}
