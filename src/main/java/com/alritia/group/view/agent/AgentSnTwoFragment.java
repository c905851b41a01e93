/*
 * Lists one agent's terminals for a given category, showing customer name, title, SN and a date
 * whose label depends on the category, with a copy action on each row. newInstance stores id and
 * cate in the arguments, and initView reads them and wires pull-to-refresh, the adapter and the
 * copy click. lazyLoad and each refresh call loadData, which posts "agent_sn". getCommonInfo
 * handles only that reply and replaces the rows. The activity uses this class for both category
 * "2" and category "3".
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
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AgentSnTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    private String mId = "";
    /**
     * Drives both the request and the date label in convert, so it must be set before the first
     * row is bound.
     */
    private String mCate = "";

    public static AgentSnTwoFragment newInstance(String id, String cate) {
        AgentSnTwoFragment fragment = new AgentSnTwoFragment();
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
                // The reload runs after 500 ms, and finishRefresh follows at once, so the
                // indicator closes before the reply comes back.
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
        // Shown whenever the adapter has no rows.
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        // ll_copy is the only child view registered in convert, so it is the only
                        // case handled.
                        case R.id.ll_copy:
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
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("cate", mCate);
        // Same endpoint as the unbound tab; only the cate value separates the lists.
        NetworkUtils.postData(params, getPresenter(), "agent_sn", "Leader");
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void getCommonInfo(String apiResult, String apiName) {
        hideProgressDialog();
        if (apiName.equals("agent_sn")) {
            CommonBean bean = GsonUtils.jsonToBean(apiResult, CommonBean.class);
            // Success with no list sets an empty list, so the empty view replaces old rows.
            // Failure keeps the current rows and toasts the server message or an empty string.
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                else
                    ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_sn_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            String dateStr = "";
            // For example, cate "2" yields "绑定时间：" followed by getYmd, and cate "3" yields "激活时间："
            // plus the same field. Any other value leaves the date text empty.
            if (TextUtils.equals("2", mCate)) {
                //字段显示绑定时间
                dateStr = "绑定时间：" + bean.getYmd();
            } else if (TextUtils.equals("3", mCate)) {
                //字段显示激活时间
                dateStr = "激活时间：" + bean.getYmd();
            }
            helper.setText(R.id.tv_name, "客户姓名：" + bean.getMerchant_name())
                    .setText(R.id.tv_desc, bean.getTitle())
                    .setText(R.id.tv_date, dateStr)
                    .setText(R.id.tv_sn, bean.getSn())
                    .addOnClickListener(R.id.ll_copy);
        }


    }

}
