/*
 * Pages through the "point_log" list posted with "Team". refresh resets page to 1 and replaces the
 * rows, while the adapter's load-more callback increments page and appends. Pull-to-refresh,
 * lazyLoad and the owning activity all go through refresh. page and isLoadMore are shared between
 * request and response, so getCommonInfo uses isLoadMore to choose between replacing and
 * appending, and rolls page back when a load-more fails.
 */
package com.alritia.group.view.team;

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

/**
 * 积分明细: the paged history of the user's points (transfers in and out, exchanges), newest first.
 */
public class PointTradeListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    private int page = 1;
    /**
     * Stays true after a load-more until the next refresh resets it.
     */
    private boolean isLoadMore;

    public static PointTradeListFragment newInstance() {
        return new PointTradeListFragment();
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh_nobg;
    }

    @Override
    protected void initView() {
        super.initView();
        srlCommonRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more, so the refresh layout's own footer is
        // turned off and its onLoadMore is left empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
                // The spinner stops at once, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
        // When the first page does not fill the screen, the adapter does not ask for more.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.common_layout_error, null));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first visible show loads page 1.
        refresh();
    }

    /** Reloads from the first page (after a transfer or an exchange). */
    public void refresh() {
        page = 1;
        isLoadMore = false;
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        NetworkUtils.postData(params, getPresenter(), "point_log", "Team");
    }

    @Override
    public void getCommonInfo(String json, String type) {
        if (type.equals("point_log")) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(commonBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(commonBean.getList());
                    }
                } else if (isLoadMore) {
                    // An empty page during load-more marks the end: the footer shows no more data,
                    // and page keeps its incremented value.
                    mAdapter.loadMoreEnd();
                } else {
                    // An empty first page clears the rows so the empty view set in initView
                    // appears.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
            // A failed load-more undoes the increment so the retry asks for the same page.
            // Example: with page 1 shown, a scroll requests page 2; the reply fails, page returns
            // to 1, and the next load-more requests 2 again.
            if (isLoadMore && (commonBean == null || !commonBean.isSucceed())) {
                page--;
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_trade_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Each row shows the title, the date string and the point change as returned, with no
            // formatting.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_points, item.getPoints());
        }
    }
}
