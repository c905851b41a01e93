/*
 * Lists the SNs of one agent's unbound terminals, with a copy and a delete action on each row,
 * inside a pull-to-refresh list. newInstance stores id and cate in the arguments, and initView
 * reads them, wires the refresh layout, adapter and row clicks, and registers for events.
 * lazyLoad, each refresh, each AgentIndexEvent and each successful delete call loadData, which
 * posts the "agent_sn" request. Results come back through getCommonInfo, which tells the list
 * reply from the "agent_drop_sn" delete reply by apiName. The event registration made in initView
 * is released in onDestroyView.
 */
package com.alritia.group.view.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.event.AgentIndexEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未绑定的SN列表，可复制、删除
 */
public class AgentSnOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    private String mId = "";
    /**
     * The category string sent with each list request; the activity passes "1" for this fragment.
     */
    private String mCate = "";

    /**
     * Arguments survive fragment re-creation, so id and cate are kept in the bundle rather than in
     * fields set by the caller.
     */
    public static AgentSnOneFragment newInstance(String id, String cate) {
        AgentSnOneFragment fragment = new AgentSnOneFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("cate", cate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and removed in onDestroyView, so AgentIndexEvent reloads the list only
        // while the view exists.
        EventBus.getDefault().register(this);
        mId = getArguments().getString("id", "");
        mCate = getArguments().getString("cate", "");
        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        //设置是否启用下拉刷新
        srlCommonRefresh.setEnableRefresh(true);
        //设置是否启用加载更多
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts after 500 ms, and finishRefresh runs right after the request
                // is posted. The refresh indicator therefore closes before the reply arrives, and
                // the progress dialog covers the wait.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        // Shown whenever the adapter holds no rows, such as after an empty list reply.
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes the adapter's current data, which is the last list set by
                // getCommonInfo.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        // Deletion is sent only after the user confirms, and its reply comes back
                        // under "agent_drop_sn".
                        case R.id.rb_del:
                            //点击删除
                            UIHelper.showCommonDialog(mActivity, "确认删除", "", "确认", "取消", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object object) {
                                    PromptManager.closeCustomDialog();
                                    showProgressDialog();
                                    Map<String, String> params = new HashMap<>();
                                    params.put("id", mId);
                                    // The row's SN together with the agent id identifies which
                                    // terminal to drop.
                                    params.put("sn", bean.getSn());
                                    NetworkUtils.postData(params, getPresenter(), "agent_drop_sn", "Leader");
                                }

                                @Override
                                public void onTwoClick(Object object) {
                                    // Cancel only closes the dialog; nothing is sent.
                                    PromptManager.closeCustomDialog();
                                }
                            });
                            break;
                        case R.id.iv_copy:
                            //复制
                            ClipboardUtils.copyText(bean.getSn());
                            ToastUtils.showToast("复制成功");
                            break;
                    }
                }


            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // Each call shows a progress dialog, which getCommonInfo hides when any reply arrives.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("cate", mCate);
        NetworkUtils.postData(params, getPresenter(), "agent_sn", "Leader");
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void getCommonInfo(String apiResult, String apiName) {
        // apiName must not be null, because equals is called on it.
        hideProgressDialog();
        if (apiName.equals("agent_sn")) {

            CommonBean bean = GsonUtils.jsonToBean(apiResult, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // A successful reply with an empty or missing list still replaces the rows
                    // with an empty list, so stale entries disappear and the empty view shows.
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                // On failure the old rows stay. The server message is toasted when present;
                // otherwise an empty string is passed.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                else
                    ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals(apiName, "agent_drop_sn")) {
            //删除sn
            CommonListBean bean = GsonUtils.jsonToBean(apiResult, CommonListBean.class);
            // After a successful delete the whole list is fetched again rather than removing the
            // row locally, so the view matches the server.
            if (bean != null && bean.isSucceed()) {

                //刷新界面
                loadData();

            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                else
                    ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(AgentIndexEvent event) {
        //刷新界面
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_sn_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // Only iv_copy and rb_del are registered as child click views, so those are the only
            // ids the item child click listener receives.
            helper.setText(R.id.tv_name, bean.getTitle())
                    .setText(R.id.tv_sn, bean.getSn())
                    .addOnClickListener(R.id.iv_copy)
                    .addOnClickListener(R.id.rb_del);
        }


    }
}
