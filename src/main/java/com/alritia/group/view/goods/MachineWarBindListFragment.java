/*
 * Shows a paged, searchable list of agents for one device serial and lets the user pick exactly
 * one. The picked agent is checked with the server before a bind dialog opens. loadData posts
 * "team_list" from page, mSn and mSearch, and getCommonInfo either replaces or appends the adapter
 * data depending on isLoadMore. The confirm button sends "sn_trade_check" for the picked row, and
 * a successful reply opens MachineWarBindDialog. EventBus registration runs from initView to
 * onDestroyView, and a BindSnSuccessEvent closes the host activity.
 */
package com.alritia.group.view.goods;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.event.BindSnSuccessEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.MachineWarBindDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineWarBindListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Each row's isMyChecked flag is the selection state that setOkEnabled and the confirm click
     * read.
     */
    private MyAdapter mAdapter;
    /**
     * True while the pending team_list request is a load-more page. It tells getCommonInfo to
     * append rather than replace, and to roll page back on failure.
     */
    private boolean isLoadMore;
    private String mSn;
    /**
     * The agent picked when confirm was pressed, kept so the later sn_trade_check reply can hand
     * it to the dialog.
     */
    private CommonListInfoBean mBean;

    /**
     * The page number sent to the server, reset to 1 for a new search or a pull-to-refresh.
     */
    private int page = 1;
    /**
     * Empty means no filter, and loadData then leaves the search key out.
     */
    private String mSearch = "";

    public static MachineWarBindListFragment newInstance(String sn) {
        MachineWarBindListFragment f = new MachineWarBindListFragment();
        Bundle args = new Bundle();
        args.putString("sn", sn);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_machine_war_bind_list;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Falls back to an empty string when the "sn" argument is missing or null.
        mSn = getArguments().getString("sn", "");

        // Searches only when the action arrives with a key event. The new query restarts at page 1
        // and replaces the list. Returning false leaves the event to the default handling.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (keyEvent != null) {
                // 先隐藏键盘
                AppUtils.hideSoftKeyBroad(mActivity, etSearch);
                mSearch = etSearch.getText().toString().trim();
                showProgressDialog();
                page = 1;
                isLoadMore = false;
                loadData();
            }
            return false;
        });

        /**
         * 下拉刷新
         */
        mSrlRefresh.setEnableRefresh(true);
        // Paging comes from the adapter's load-more listener below, so the refresh layout's own
        // load-more stays off and its onLoadMore is empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the list restarts from page 1 with the current search text.
                // finishRefresh stops the spinner right after the request is sent, not when the
                // reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRvList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        mRvList.setAdapter(mAdapter);
        View emptyView = View.inflate(mActivity, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every row is unchecked before the tapped one is checked, so
                // this handler leaves at most one row checked.
                if (view.getId() == R.id.rl_item_all) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setMyChecked(false);
                    }
                    mAdapter.getData().get(position).setMyChecked(true);
                    mAdapter.notifyDataSetChanged();
                    setOkEnabled();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances page before loading. If that page fails, getCommonInfo steps back: page
                // 2 goes to 3, the request fails, page returns to 2, and the next load-more asks
                // for 3 again.
                isLoadMore = true;
                page++;
                loadData();
            }
        }, mRvList);
        setOkEnabled();
    }

    /**
     * Colours the confirm button by whether any row is checked: the main colour if one is found,
     * grey otherwise. The loop stops at the first checked row. The button stays clickable either
     * way, and the click handler checks again.
     */
    private void setOkEnabled() {
        List<CommonListInfoBean> mList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isMyChecked()) {
                mList.add(mAdapter.getData().get(i));
                break;
            }
        }
        if (EmptyUtils.isNotEmpty(mList)) {
            AppUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.app_main);
        } else {
            AppUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.c_979797);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("sn", mSn);
        if (!TextUtils.isEmpty(mSearch)) {
            params.put("search", mSearch);
        }
        NetworkUtils.postData(params, getPresenter(), "team_list", "War");
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Hidden for every reply, whatever its tag.
        hideProgressDialog();
        if (tag.equals("team_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            // A code of 0 means success; any other code shows msg if one is present. A failed request
            // gives no bean and leaves the list as it was.
            if (bean != null && bean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // A non-empty page is appended after a load-more and replaces the list
                    // otherwise.
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    // An empty page after a load-more marks the end of the data. An empty first
                    // page clears the list so that the empty view shows.
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (bean != null && EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        } else if (tag.equals("sn_trade_check")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            // Only a successful check opens the dialog. It receives the serial, the agent stored
            // at confirm time and the check reply.
            if (bean != null && bean.getCode() == 0) {
                BasePopupView wxPopup = new XPopup.Builder(mActivity)
                        .asCustom(new MachineWarBindDialog(mActivity, mSn, mBean, bean));
                wxPopup.show();
            } else {
                if (bean != null && EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_confirm:
                List<CommonListInfoBean> mList = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isMyChecked()) {
                        mList.add(mAdapter.getData().get(i));
                    }
                }
                // With nothing checked, a toast is shown and no request is sent.
                if (mList.size() <= 0) {
                    ToastUtils.showCenterToast4Api("请选择代理");
                    return;
                }
                // Only the first checked row is used, and the row-click handler allows only one.
                mBean = mList.get(0);
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("sn", mSn);
                params.put("agent_id", mBean.getAgent_id());
                NetworkUtils.postData(params, getPresenter(), "sn_trade_check", "War");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent event) {
        // Closes the host activity once a bind succeeds. getActivity is null when the fragment is
        // detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fills each row with avatar, name, phone and check icon, and sends taps on the whole row to
     * the child-click listener set in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_machine_war_bind);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            // With no avatar URL, any pending Glide load is cleared so a recycled row cannot later
            // receive another item's image, and then the default icon is set.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(ivAvatar);
            } else {
                Glide.with(mContext).clear(ivAvatar);
                ivAvatar.setImageResource(R.mipmap.ic_avatar);
            }
            helper.setText(R.id.tv_title, item.getTrue_name())
                    .setText(R.id.tv_phone, item.getPhone())

                    // 选择
                    .setImageResource(R.id.iv_check, item.isMyChecked() ? R.mipmap.ic_choose_sel : R.mipmap.ic_choose_nor)
                    .addOnClickListener(R.id.rl_item_all);
        }
    }
}
