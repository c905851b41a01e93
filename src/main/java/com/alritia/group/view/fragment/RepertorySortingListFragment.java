/*
 * Shows a paged list of sort records for one status value, sotrType, and swaps to a phone-number
 * search when a search text has been received. loadData and goSearch post requests tagged
 * "repertory_list" or "repertory_search", and getZmrInfoSuccess uses that tag and isLoadMore to
 * either replace or append the adapter's rows. The fields page and isLoadMore are shared between
 * the request and response sides: a refresh resets them to 1 and false, and the adapter's
 * load-more sets isLoadMore and increments page. The fragment registers with EventBus in initView
 * and unregisters in onDestroyView; SortSuccessEvent, SearchPhoneEvent and a successful scan
 * ("deal_done") each reload from page 1.
 */
package com.alritia.group.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.RepertorySortingListAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IRepertorySortFragmentContract;
import com.alritia.group.entity.RepertorySortBean;
import com.alritia.group.event.SearchPhoneEvent;
import com.alritia.group.event.SortSuccessEvent;
import com.alritia.group.presenter.RepertorySortingFragmentPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.goods.SnSortDetailActivity;
import com.alritia.group.view.order.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class RepertorySortingListFragment extends BaseFragment<RepertorySortingFragmentPresenter> implements IRepertorySortFragmentContract.IMessageActivityView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private RepertorySortingListAdapter mAdapter;
    /**
     * One-based page sent as "page"; a load-more failure code moves it back so the next attempt
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Tells getZmrInfoSuccess whether the response should be appended to the current rows (true)
     * or replace them (false).
     */
    private boolean isLoadMore;
    /**
     * Set only by SearchPhoneEvent; while it is non-empty, lazyLoad and onRefresh send the search
     * request instead of the plain list request.
     */
    private String searchText;
    /**
     * Read from the arguments; sent as "status" and also picks what an item tap does (1, 2 or 3).
     */
    private int sotrType;

    /**
     * Stores the status in the arguments under "sotrType"; initView reads it back with the same
     * key.
     */
    public static RepertorySortingListFragment newInstance(int sotrType) {
        RepertorySortingListFragment fragment = new RepertorySortingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sotrType", sotrType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RepertorySortingFragmentPresenter initPresenter() {
        return RepertorySortingFragmentPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Pairs with the unregister in onDestroyView, so the subscribers below only run while the
        // view exists.
        EventBus.getDefault().register(this);
        sotrType = getArguments().getInt("sotrType");
        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);
        // The layout's own pull-up loading is off, so its onLoadMore stays empty and paging is
        // driven by the adapter's load-more listener instead.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay this resets to page 1 and reloads; finishRefresh runs as
                // soon as the request is sent, not when the response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
        // 创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // 给RecyclerView设置布局
        rvCommonList.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new RepertorySortingListAdapter(sotrType);
        rvCommonList.setAdapter(mAdapter);
        // isLoadMore is set before page is incremented so the response for, e.g., page 2 is
        // appended after the page 1 rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        // Keeps load-more from firing when the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage();
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, e.g. after setNewData(new
        // ArrayList<>()).
        mAdapter.setEmptyView(view);
        // Status 1 opens the sort detail for the tapped row's order_id and style; status 2 opens
        // the scanner, whose result comes back in onActivityResult with request code 101; status 3
        // opens the order detail with "1" and the row's order_id. Any other status does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (sotrType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mAdapter.getData().get(position).getOrder_id());
                bundle.putString("style", mAdapter.getData().get(position).getStyle());
                ActivityTool.skipActivity(mActivity, SnSortDetailActivity.class, bundle);
            } else if (sotrType == 2) {
                // When this check returns false nothing is opened.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(mActivity)) {
                    Intent intent = new Intent(mContext, QrCodeScanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "扫描提货码");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 101);
                }
            } else if (sotrType == 3) {
                OrderDetailActivity.startActivity(mContext, "1", mAdapter.getData().get(position).getOrder_id());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (EmptyUtils.isNotEmpty(searchText)) {
            goSearch(searchText);
        } else {
            loadData();
        }
    }

    /**
     * The tag "repertory_list" is handed back to getZmrInfoSuccess to route the response.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("status", String.valueOf(sotrType));
        NetworkUtils.postData(map, getPresenter(), "repertory_list");
    }

    @Override
    public void getZmrInfoSuccess(RepertorySortBean bean, String tag) {
        hideProgressDialog();
        if (tag.equals("repertory_list")) {
            if (bean.getCode() == 0) {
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
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (tag.equals("repertory_search")) {
            if (bean.getCode() == 0) {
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
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (TextUtils.equals(tag, "deal_done")) {
            if (bean.getCode() == 0) {
                onRefresh();
            } else {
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

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    /**
     * Same fields as loadData plus "search_phone"; it uses the current page, so load-more during a
     * search pages through the search results.
     */
    public void goSearch(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("status", String.valueOf(sotrType));
        map.put("search_phone", phone);
        NetworkUtils.postData(map, getPresenter(), "repertory_search");
    }

    /**
     * Resets paging, then issues the request at once, without the 500 ms delay or the
     * super.lazyLoad call of the pull-to-refresh path.
     */
    public void onRefresh() {
        page = 1;
        isLoadMore = false;
        if (EmptyUtils.isNotEmpty(searchText)) {
            goSearch(searchText);
        } else {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SortSuccessEvent event) {
        // Reloads from page 1 on the main thread when a SortSuccessEvent is posted.
        onRefresh();
    }

    //---------------------------事件订阅区域-----------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SearchPhoneEvent event) {
        // Stored before the refresh so onRefresh picks the search branch; an empty text switches
        // back to the plain list.
        searchText = event.getSearch_text();
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered guard makes this a no-op when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    //--------------------------调用摄像后的返回结果展示-------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data stop here; only request code 101, the scanner
        // started from a status 2 tap, is handled.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return; //或者用户取消扫描,直接返回
        if (requestCode == 101) {
            String result = data.getStringExtra("SCAN_RESULT");
            //返回的文本内容
            if (!TextUtils.isEmpty(result)) {
                Map<String, String> map = new HashMap<>();
                map.put("code", result);
                // The scanned text is posted as "code" with tag "deal_done"; its response is
                // routed back through getZmrInfoSuccess.
                NetworkUtils.postData(map, getPresenter(), "deal_done", "Api");
            } else {
                ToastUtils.showCenterToast4Api("未检测到扫描结果");
            }
        }
    }
}
