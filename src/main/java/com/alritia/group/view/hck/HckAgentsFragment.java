/*
 * Shows one team's agents in a pull-to-refresh list, lets the user accept, reject or drop an
 * agent, and reports the list size back to the hosting screen. The type and team id come in
 * through arguments from newInstance and are read once in initView. Every request, whether for the
 * list or for an action on a row, goes out through NetworkUtils.postData with a path string. Each
 * answer comes back into getCommonInfo, which switches on that same path. After an action
 * succeeds, the fragment does not edit the list itself; it asks HckAgentsActivity to refresh, or
 * closes it.
 */
package com.alritia.group.view.hck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HckAgentsFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Defaults to empty until initView copies the arguments; a "1" selects the first tab's counter
     * and the swipe-enabled row layout, and any other value selects the second.
     */
    private String mType = "";
    private String mTeamId = "";

    /**
     * Stores both values in the fragment's arguments so they survive re-creation; initView calls
     * getArguments() without a null check, so instances must come from here.
     */
    public static HckAgentsFragment newInstance(String type, String teamId) {
        HckAgentsFragment fragment = new HckAgentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("team_id", teamId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Empty string is the fallback when a key is absent, so the request maps never get a null
        // value from these two fields.
        mType = getArguments().getString("type", "");
        mTeamId = getArguments().getString("team_id", "");

        srlCommonRefresh.setEnableRefresh(true);
        // Only pull-down is used, since the list arrives in one request; the onLoadMore callback
        // is left empty because it can never fire.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Runs after 500 ms, then ends the refresh animation whatever happened inside
                // lazyLoad.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        rvCommonList.setBackgroundResource(R.color.app_white);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new WalletBillsAdapter();

        rvCommonList.setAdapter(mAdapter);
        // Shown by the adapter whenever its data is empty, including after an empty list is set in
        // getCommonInfo.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so it indexes the same data list that
                // convert drew the row from.
                CommonListInfoBean data = mAdapter.getData().get(position);
                if (data != null) {
                    switch (view.getId()) {
                        // All three buttons send the same team_id and agent_id pair and differ
                        // only in the path, which getCommonInfo uses to decide what to do with the
                        // answer.
                        case R.id.iv_right: {//拒绝
                            //网络请求
                            showProgressDialog();
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("team_id", mTeamId);
                            map1.put("agent_id", data.getId());
                            NetworkUtils.postData(map1, getPresenter(), "hck_agent_reject", "Hck");
                        }
                        break;
                        case R.id.iv_left: {//同意
                            //网络请求
                            showProgressDialog();
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("team_id", mTeamId);
                            map1.put("agent_id", data.getId());
                            NetworkUtils.postData(map1, getPresenter(), "hck_agent_accept", "Hck");
                        }
                        break;
                        case R.id.tv_del: {//删除/解除
                            //网络请求
                            showProgressDialog();
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("team_id", mTeamId);
                            map1.put("agent_id", data.getId());
                            NetworkUtils.postData(map1, getPresenter(), "hck_agent_drop", "Hck");
                        }
                        break;
                    }
                }
            }
        });

        loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Sends the list request; the progress dialog opened here is closed at the top of
     * getCommonInfo.
     */
    private void loadData() {
        //网络请求
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("team_id", mTeamId);
        map.put("type", mType);
        NetworkUtils.postData(map, getPresenter(), "hck_agents", "Hck");
    }

    @Override
    public void getCommonInfo(String info, String path) {
        // Closed before the path check, so it goes away for every path, including one that no
        // branch handles.
        hideProgressDialog();
        // On success, the list size is written as text to the activity's left counter when type is
        // "1" and to its right one otherwise. For example, 4 agents gives "4", and an empty or
        // missing list gives "0".
        if (path.equals("hck_agents")) {//代理列表
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (HckAgentsActivity.getInstance() != null) {
                        if (TextUtils.equals("1", mType)) {
                            HckAgentsActivity.getInstance().setLeftData("" + bean.getList().size());
                        } else {
                            HckAgentsActivity.getInstance().setRightData("" + bean.getList().size());
                        }
                    }
                    mAdapter.setNewData(bean.getList());
                } else {
                    if (HckAgentsActivity.getInstance() != null) {
                        if (TextUtils.equals("1", mType)) {
                            HckAgentsActivity.getInstance().setLeftData("0");
                        } else {
                            HckAgentsActivity.getInstance().setRightData("0");
                        }
                    }
                    // A new empty list clears any rows left from an earlier load, so the error
                    // layout set as empty view appears.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (path.equals("hck_agent_accept")) {//允许加入
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // When the answer's flag is set, the activity is closed and a
                // RefreshHckRecordEvent is posted to EventBus. Otherwise the activity is only
                // asked to refresh.
                if (bean.isFlag()) {
                    if (HckAgentsActivity.getInstance() != null) {
                        HckAgentsActivity.getInstance().finish();
                    }
                    EventBus.getDefault().post(new RefreshHckRecordEvent());
                } else {
                    if (HckAgentsActivity.getInstance() != null) {
                        HckAgentsActivity.getInstance().setRefresh();
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }

        } else if (path.equals("hck_agent_reject")) {//拒绝加入
            // Reject and drop answers are parsed as BaseBean, not CommonBean, since only success
            // and message are read from them.
            BaseBean bean = GsonUtils.jsonToBean(info, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                if (HckAgentsActivity.getInstance() != null) {
                    HckAgentsActivity.getInstance().setRefresh();
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (path.equals("hck_agent_drop")) {//删除/解除代理
            BaseBean bean = GsonUtils.jsonToBean(info, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                if (HckAgentsActivity.getInstance() != null) {
                    HckAgentsActivity.getInstance().setRefresh();
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Public entry that reloads the list with the same team and type.
     */
    public void onRefresh() {
        loadData();
    }

    /**
     * Assigned in initView; the click listener and getCommonInfo read it afterwards.
     */
    private WalletBillsAdapter mAdapter;

    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletBillsAdapter() {
            super(R.layout.item_hck_agents);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            SwipeMenuLayout smlDel = helper.getView(R.id.sml_del);
            CircleImageView ivHead = helper.getView(R.id.civ_avatar);
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(ivHead);
            } else {
                // Clearing the image cancels any pending load and removes a recycled row's old
                // avatar when this item has none.
                Glide.with(mContext).clear(ivHead);
            }
            // Type "1" allows the swipe menu that holds tv_del, and type "2" locks it. The two
            // branches set opposite visibility on the iv_left and iv_right buttons.
            if (TextUtils.equals("1", mType)) {//待同意
                smlDel.setSwipeEnable(true);
                helper.setGone(R.id.iv_left, false);
                helper.setGone(R.id.iv_right, false);
            } else {//已同意
                smlDel.setSwipeEnable(false);
                helper.setGone(R.id.iv_left, true);
                helper.setGone(R.id.iv_right, true);
            }
            // Title is the name and share code joined by two spaces. The description wraps the
            // join count, so 3 becomes "参营3次". All four child ids are registered so that taps
            // reach the fragment's item-child listener.
            helper.setText(R.id.tv_title, item.getTrue_name() + "  " + item.getShare_code())
                    .setText(R.id.tv_desc, "参营" + item.getJoint_times() + "次")
                    .addOnClickListener(R.id.ll_all)
                    .addOnClickListener(R.id.iv_left)
                    .addOnClickListener(R.id.iv_right)
                    .addOnClickListener(R.id.tv_del);
        }
    }
}
