/*
 * Shows a pull-to-refresh list of level entries fetched for one type string passed in through the
 * fragment arguments. newInstance stores the type and initView reads it back, then wires up the
 * refresh layout and the adapter. lazyLoad runs on first load and again on each pull, and posts a
 * "level_list" request through the presenter. The reply reaches getCommonInfo, which parses it and
 * either replaces or appends the adapter rows. That choice depends on the isLoadMore flag, which
 * it shares with the refresh handler.
 */
package com.alritia.group.view.fragment;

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

public class FCTagFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    private int page = 1;
    /**
     * Read in getCommonInfo: true appends the fetched rows and false replaces them. The refresh
     * handler sets it to false before reloading.
     */
    private boolean isLoadMore;
    /**
     * Sent as the "type" request parameter. It starts empty, and initView overwrites it from the
     * arguments, falling back to empty when the key is absent.
     */
    private String mType = "";

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    /**
     * The key "mType" must match the one initView reads, or the type silently becomes empty.
     */
    public static FCTagFragment newInstance(String mType) {
        FCTagFragment fragment = new FCTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mType", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // This assumes the fragment was built through newInstance, since the arguments bundle is
        // read without a null check.
        mType = getArguments().getString("mType", "");
        srlCommonRefresh.setEnableRefresh(true);
        // Only pull-down refresh is active, so the load-more callback below is never triggered
        // while this stays false.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The 500 ms delay lets the refresh animation show before the request goes out.
                // finishRefresh runs right after the request is posted, not when the reply
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging state is reset first so that the next reply replaces the list
                        // instead of being appended to it.
                        page = 1;
                        isLoadMore = false;
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        //空布局
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, for example after getCommonInfo
        // sets an empty list.
        mAdapter.setEmptyView(errorView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index of the row whose rl_item_all view, registered in
                // convert, was tapped.
                CommonListInfoBean teacherList = mAdapter.getData().get(position);
                if (teacherList != null) {
                    if (TextUtils.equals("1", mType)) {
                    } else {
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog opened here is closed at the start of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> paramsMaps = new HashMap<>();
        paramsMaps.put("type", mType);
        NetworkUtils.postData(paramsMaps, getPresenter(), "level_list","Coupon");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();
        // The dialog is hidden for every reply, but only replies tagged "level_list" change the
        // list.
        if (tag.equals("level_list")) {
            CommonBean objectBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (objectBean != null && objectBean.isSucceed()) {
                // A non-empty list is replaced or appended according to isLoadMore. An empty list
                // either ends load-more or clears the rows.
                if (EmptyUtils.isNotEmpty(objectBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(objectBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(objectBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // Clearing with an empty list rather than leaving old rows makes the
                        // adapter show the error view set in initView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else if (objectBean != null && !TextUtils.isEmpty(objectBean.getMsg())) {
                ToastUtils.showCenterToast4Api(objectBean.getMsg());
            } else {
                // This branch runs when parsing failed or when the server sent no message, and
                // shows a toast with an empty text.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Binds each CommonListInfoBean to one item_fcbq row.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_fcbq);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {
            // Each row shows level, start month and end date with fixed label prefixes.
            // rl_item_all is the only view registered for child clicks, so it is the only one that
            // reaches the listener in initView.
            helper.setText(R.id.tv_level, "级别:" + item.getLevel())
                    .setText(R.id.tv_start, "开始月份:" + item.getStart())
                    .setText(R.id.tv_end, "有效期至:" + item.getEnd())
                    .addOnClickListener(R.id.rl_item_all);
        }
    }

    @Override
    public void onError(String error) {

    }
}
