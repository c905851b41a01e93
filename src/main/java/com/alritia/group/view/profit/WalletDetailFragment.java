/*
 * Shows a paged list of wallet bill entries for a type and date string, loaded with the
 * "wallet_detail" request through the shared CommonPresenter. Pull-to-refresh resets to page 1,
 * and the adapter's load-more asks for the next page; both end in loadData. The reply in
 * getCommonInfo replaces or appends the list depending on isLoadMore. Each successful reply also
 * passes its title to the hosting WalletDetailActivity, found through the static getInstance, and
 * its date to the left text view.
 */
package com.alritia.group.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.alritia.group.util.BigDecimalUtils;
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
 * 钱包详情
 */
@Deprecated
public class WalletDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.tv_left)
    TextView tv_left;


    private WalletBillsAdapter mAdapter;
    /**
     * A 1-based page number sent with each request; it goes up on load-more and back down when
     * that request fails.
     */
    private int page = 1;
    /**
     * Tells getCommonInfo whether a reply belongs to a load-more, which appends, or to a first
     * load or refresh, which replaces.
     */
    private boolean isLoadMore;
    private String mType = "";
    private String mYmd = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_detail;
    }

    public static WalletDetailFragment newInstance(String type, String ymd) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("ymd", ymd);
        WalletDetailFragment fragment = new WalletDetailFragment();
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
        // getString with a default gives "" when the argument is missing or null, so the request
        // never sends a null type or ymd.
        mType = getArguments().getString("type", "");
        mYmd = getArguments().getString("ymd", "");
        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more is handled by the adapter rather than the refresh layout, which is why
        // onLoadMore below stays empty.
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the request is sent and the refresh indicator stops at once, not
                // when the reply arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        lazyLoad();
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {


            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isLoadMore is set before the request, so its reply is appended; for example,
                // from page 1 this asks for page 2.
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Refresh and load-more also come through here, so each request first runs
        // BaseFragment.lazyLoad.
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Sends the current page; for example, two load-mores after the first load send "3".
        params.put("page", String.valueOf(page));
        params.put("type", mType);
        params.put("ymd", mYmd);
        NetworkUtils.postData(params, getPresenter(), "wallet_detail", "Wallet");
    }

    @Override
    public void getCommonInfo(String s, String tag) {
        if (tag.equals("wallet_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(s, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Null-checked because the host activity may not exist or may have been collected.
                if (WalletDetailActivity.getInstance() != null) {
                    WalletDetailActivity.getInstance().setData(bean.getTitle());
                }
                tv_left.setText(bean.getYmd());
                // A non-empty list is appended with loadMoreComplete on load-more, and otherwise
                // replaces the data. An empty list ends load-more with loadMoreEnd, or on refresh
                // clears the list so that the empty view shows.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // A failed load-more moves the page back one, so a retry asks for the same page:
                // if page 3 fails, page returns to 2 and the next load-more requests 3 again. A
                // failed first load or refresh leaves the list as it was.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Binds one CommonListInfoBean to each item_wallet_bills row.
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {


        public WalletBillsAdapter() {
            super(R.layout.item_wallet_bills);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // The title uses txt and falls back to tag when txt is empty. setGone shows the
            // description only when memo is non-empty, and money is formatted with
            // BigDecimalUtils.format. ll_all is registered as a child click, which reaches the
            // empty listener set in initView.
            helper.setText(R.id.tv_title, !TextUtils.isEmpty(bean.getTxt()) ? bean.getTxt() : bean.getTag())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(bean.getMemo()))
                    .setText(R.id.tv_desc, bean.getMemo())
                    .setText(R.id.tv_time, bean.getYmd())
                    .setText(R.id.tv_price, BigDecimalUtils.format(bean.getMoney()))
                    .addOnClickListener(R.id.ll_all);
        }

    }


}
