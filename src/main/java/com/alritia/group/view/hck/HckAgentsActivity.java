/*
 * Shows the user's HCK team from the "hck_index" call posted with "Hck". Whether the reply has an
 * id decides between members and requests tabs or only a create button. The raw reply is kept in
 * mJson and handed to HckCreateTeamActivity. The static getInstance exposes the live screen.
 * setLeftData and setRightData update the count line, and setRefresh reloads both tabs. A
 * RefreshHckRecordEvent from EventBus runs the team request again.
 */
package com.alritia.group.view.hck;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's HCK team ("Hck/hck_index"): its members (tab type "1") and its join requests (tab
 * type "2"), each an HckAgentsFragment that reports its count back here. Without a team it offers
 * to create one, passing the team reply on to HckCreateTeamActivity.
 */
public class HckAgentsActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * A weak reference, so this static field does not keep the screen from being collected.
     * getInstance returns null before initViews runs or once the screen has been collected; a
     * finished screen can still be returned until then.
     */
    private static WeakReference<HckAgentsActivity> mActivityRef;

    private TextView tvTeam;
    private TextView tvCreate;
    /**
     * Counts shown in tv_count. Both stay "0" until a tab reports.
     */
    private String mLeft = "0";
    private String mRight = "0";
    /**
     * Last successful hck_index reply, passed unchanged to the create screen. It is empty before
     * the first such reply.
     */
    private String mJson = "";
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public static HckAgentsActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HckAgentsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_agents;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mActivityRef = new WeakReference<>(this);
        // EventBus throws if the same object registers twice, so this must stay paired with the
        // single unregister in onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的团队");
        tvTeam = findViewById(R.id.tv_team);
        tvCreate = findViewById(R.id.tv_title_right);
        tvCreate.setText("创建团队");
        // mJson is read at tap time, so the create screen gets the latest successful reply.
        tvCreate.setOnClickListener(v -> HckCreateTeamActivity.startActivity(this, mJson));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        // Posts an empty map, and the reply is handled in getCommonInfo under tag "hck_index".
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "hck_index", "Hck");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (tag.equals("hck_index")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                mJson = data;
                // An empty or missing id means the user has no team: the create button is shown
                // and no tabs are built.
                boolean hasTeam = !TextUtils.isEmpty(bean.getId());
                tvCreate.setVisibility(hasTeam ? View.GONE : View.VISIBLE);
                tvTeam.setText(hasTeam ? bean.getTitle() : "您还没有团队");
                // The isEmpty check builds the tabs only once. Later reloads, such as those from
                // RefreshHckRecordEvent, update the title but keep the existing fragments.
                if (hasTeam && mFragmentList.isEmpty()) {
                    showTabs(bean.getId());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    private void showTabs(String teamId) {
        List<String> titles = new ArrayList<>();
        titles.add("已加入");
        // The tab order is fixed: index 0 is the members list with type "1", and index 1 is the
        // requests list with type "2". setRefresh walks this same list.
        mFragmentList.add(HckAgentsFragment.newInstance("1", teamId));
        titles.add("待审核");
        mFragmentList.add(HckAgentsFragment.newInstance("2", teamId));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titles));
        // Keeping both pages alive lets either tab report its count and be refreshed without being
        // opened.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    /** Member count, from the members tab. */
    public void setLeftData(String num) {
        mLeft = num;
        showCounts();
    }

    /** Request count, from the requests tab. */
    public void setRightData(String num) {
        mRight = num;
        showCounts();
    }

    /**
     * mLeft "5" and mRight "2" give "已加入 5 人 · 待审核 2 人".
     */
    private void showCounts() {
        ((TextView) findViewById(R.id.tv_count)).setText("已加入 " + mLeft + " 人 · 待审核 " + mRight + " 人");
    }

    /** Reloads both tabs after a member was accepted, rejected or removed. */
    public void setRefresh() {
        // Before showTabs runs the list is empty and this does nothing. The cast holds because
        // only HckAgentsFragment instances are added to the list.
        for (Fragment fragment : mFragmentList) {
            ((HckAgentsFragment) fragment).onRefresh();
        }
    }

    /**
     * MAIN delivery runs loadData, with its dialog and request, on the UI thread even when the
     * event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshHckRecordEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
