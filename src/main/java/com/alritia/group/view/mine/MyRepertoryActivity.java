/*
 * Shows a paged stock list for the style passed in the intent. loadData posts the style and
 * current page under the tag "repertory_in_index_sn"; the adapter's load-more listener advances
 * the page, and pull-to-refresh resets it to 1 after a 500 ms delay. getZmrInfoSuccess reads the
 * shared isLoadMore flag to decide whether to append or replace the list and whether to complete,
 * end or fail load-more, and shows the server's summary text when present.
 */
package com.alritia.group.view.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.MyRepertoryListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IMyRepertoryActivityContract;
import com.alritia.group.entity.MyRepertoryListBean;
import com.alritia.group.presenter.MyRepertoryActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyRepertoryActivity extends BaseMvpActivity<MyRepertoryActivityPresenter> implements IMyRepertoryActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_repertory_list)
    RecyclerView mRvRepertoryList;
    /**
     * One-based page to request next; load-more increments it, refresh resets it, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private MyRepertoryListAdapter mRepertoryAdapter;
    private String style;
    /**
     * Set by whichever trigger made the last request so getZmrInfoSuccess can treat the response
     * to match; the first loadData from initDatas runs with it false.
     */
    private boolean isLoadMore;

    @Override
    protected MyRepertoryActivityPresenter createPresenter() {
        return MyRepertoryActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("我的库存");
        style = getIntent().getStringExtra("style");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvRepertoryList.setLayoutManager(layoutManager);
        mRepertoryAdapter = new MyRepertoryListAdapter();
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        // This error layout is what the adapter shows whenever its data is empty, including after
        // a refresh returns no items.
        mRepertoryAdapter.setEmptyView(errorView);
        mRvRepertoryList.setAdapter(mRepertoryAdapter);
        mRepertoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Paging is driven by the adapter reaching the end of the RecyclerView, not by the refresh
        // layout, whose own load-more is disabled below.
        mRepertoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, mRvRepertoryList);

        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.setEnableLoadMore(false);
        //设置下拉刷新监听
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms later, and finishRefresh is called right after the
                // request is posted, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting both fields makes the response replace the list; for example,
                        // after paging to 4 a refresh requests page 1 again.
                        isLoadMore = false;
                        page = 1;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {

            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("style", style);
        map.put("page", String.valueOf(page));
        NetworkUtils.postData(map, getPresenter(), "repertory_in_index_sn");
    }

    @Override
    public void getZmrInfoSuccess(MyRepertoryListBean info, String tag) {
        if (tag.equals("repertory_in_index_sn")) {
            if (info.getCode() == 0) {
                // The summary text is only set when non-empty; an empty one leaves the previous
                // text and visibility unchanged.
                if (!TextUtils.isEmpty(info.getWord())) {
                    mTvTotalNum.setVisibility(View.VISIBLE);
                    mTvTotalNum.setText(info.getWord());
                }
                if (EmptyUtils.isNotEmpty(info.getList())) {
                    if (isLoadMore) {
                        // Appending and then calling loadMoreComplete lets the adapter request the
                        // next page when the end is reached again.
                        mRepertoryAdapter.addData(info.getList());
                        mRepertoryAdapter.loadMoreComplete();
                    } else {
                        mRepertoryAdapter.setNewData(info.getList());
                    }
                } else {
                    if (isLoadMore) {
                        // An empty page during load-more marks the list as fully loaded; otherwise
                        // the list is cleared so the empty view appears.
                        mRepertoryAdapter.loadMoreEnd();
                    } else {
                        mRepertoryAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                if (isLoadMore) {
                    // Rolling the page back makes the retry ask for the same page: a failed
                    // request for page 3 leaves page at 2, and the next load-more sends 3 again.
                    page--;
                    mRepertoryAdapter.loadMoreFail();
                }
                if (EmptyUtils.isNotEmpty(info.getMsg())) {
                    ToastUtils.showCenterToast4Api(info.getMsg());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_repertory_list;
    }


    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                ActivityTool.skipActivity(MyRepertoryActivity.this, RepertoryListActivity.class);
                break;
        }
    }

}
