/*
 * Shows a two-pane trade lookup: a left list of agents fetched from "trade_agents" and a right,
 * paged list of trade records for the selected agent fetched from "trade_info". Both requests go
 * through NetworkUtils with the shared presenter, and every response comes back through
 * getCommonInfo, which dispatches on the api name. Selecting an agent in leftChecked marks it,
 * stores it in leftBean, resets page and isLoadMore, and requests the first page of records.
 * Pull-to-refresh, scroll-to-load and row taps then all read that shared leftBean, page and
 * isLoadMore state. The mType argument is sent with each trade request, decides how record dates
 * are parsed and shown, and is passed on to the detail screens.
 */
package com.alritia.group.view.trade;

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
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Hosts both adapters and receives presenter callbacks for both api names through the single
 * getCommonInfo method.
 */
public class TradeSearchFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * One-based page index for "trade_info". It is reset to 1 on each new selection or refresh,
     * raised before a load-more request, and lowered again when that request fails.
     */
    private int page = 1;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Tells getCommonInfo whether a "trade_info" result should be appended to the right list or
     * replace it.
     */
    private boolean isLoadMore;

    /**
     * The first two formats parse the server's ymd value, and the last two produce the displayed
     * text. Daily values go from yyyyMMdd to yyyy-MM-dd, and monthly values go from yyyyMM to
     * yyyy-MM.
     */
    private SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private SimpleDateFormat ymFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    private SimpleDateFormat ymdFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat ymFormat2 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Only "1" is tested for anywhere; any other value, including the empty default, is handled as
     * monthly.
     */
    private String mType = "";//1日 2月
    /**
     * Passes the type through fragment arguments, and initView reads it back with an empty-string
     * default.
     */
    public static TradeSearchFragment newInstance(String mType) {
        TradeSearchFragment fragment = new TradeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mType", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_search;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("mType","");

        srlCommonRefresh.setEnableRefresh(true);
        // Load-more on the refresh layout stays off because paging is driven by rightAdapter's own
        // load-more listener.
        srlCommonRefresh.setEnableLoadMore(false);
        //刷新加载更多监听
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 500 ms delay, the refresh reloads only page 1 of the current agent. If
                // no agent is selected, nothing is requested. finishRefresh runs as soon as the
                // request is posted, not when its response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (leftBean != null){
                            page = 1;
                            isLoadMore = false;
                            loadRightData();
                        }
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        LinearLayoutManager divisionManager = new LinearLayoutManager(mContext);
        rvLeft.setLayoutManager(divisionManager);
        leftAdapter = new LeftAdapter();
        rvLeft.setAdapter(leftAdapter);

        LinearLayoutManager divisionManager2 = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(divisionManager2);
        rightAdapter = new RightAdapter();
        rvCommonList.setAdapter(rightAdapter);
        // isLoadMore must be set before the request so getCommonInfo appends the page instead of
        // replacing the list.
        rightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadRightData();
            }
        }, rvCommonList);
        // Keeps load-more from firing when the first page does not fill the screen.
        rightAdapter.disableLoadMoreIfNotFullPage();
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        rightAdapter.setEmptyView(errorView);

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks come from the ll_all child registered in LeftAdapter.convert and select
                // that agent.
                leftChecked(position);
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtils.hideKeyBroad(mContext);
                switch (view.getId()){
                    // This header only exists on row 0 and only when the selected agent has a
                    // phone, so it dials that agent's phone.
                    case R.id.rl_top_all:
                        CommonUtils.skipSystemDial(getActivity(), leftBean.getPhone());
                        break;
                    case R.id.rl_bot_trade_money:
                        CommonListInfoBean bean1 = rightAdapter.getData().get(position);
                        if (bean1 != null && leftBean != null){
                            // The detail screens get the agent id, the type and the tapped row's
                            // ymd. TradeSnActivity also gets cate "1" or "2", which picks its
                            // title.
                            TradeDetailActivity.startActivity(mContext, leftBean.getId(), mType, bean1.getYmd());
                        }
                        break;
                    case R.id.rl_bot_check_num:
                        CommonListInfoBean bean2 = rightAdapter.getData().get(position);
                        if (bean2 != null && leftBean != null){
                            TradeSnActivity.startActivity(mContext, leftBean.getId(), mType, bean2.getYmd(), "1");
                        }
                        break;
                    case R.id.rl_bot_check_num2:
                        CommonListInfoBean bean3 = rightAdapter.getData().get(position);
                        if (bean3 != null && leftBean != null){
                            TradeSnActivity.startActivity(mContext, leftBean.getId(), mType, bean3.getYmd(), "2");
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first visible load fetches every agent with no search filter, which in turn selects
        // the first one.
        loadLeftData("");
    }

    public void loadLeftData(String search) {
        showProgressDialog();
        Map<String,String> map = new HashMap<>();
        // An empty search adds no key, so the request returns the unfiltered list.
        if (!TextUtils.isEmpty(search))
            map.put("search", search);
        NetworkUtils.postData(map,getPresenter(),"trade_agents","Api");
    }

    private void loadRightData() {
        showProgressDialog();
        Map<String,String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", mType);
        // Requires leftBean to be non-null. leftChecked sets it first, and the refresh path checks
        // it before calling.
        map.put("id", leftBean.getId());
        NetworkUtils.postData(map,getPresenter(),"trade_info","Api");
    }

    @Override
    public void getCommonInfo(String result, String api) {
        // The progress dialog is hidden for every response, whichever api it belongs to.
        hideProgressDialog();
        if (api.equals("trade_agents")){
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()){
                if (EmptyUtils.isNotEmpty(commonBean.getList())){
                    leftAdapter.setNewData(commonBean.getList());
                    // Auto-selecting the first agent triggers its page-1 "trade_info" request.
                    leftChecked(0);
                }else {
                    leftAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    rightAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    // Clearing leftBean makes later pull-to-refresh skip the trade request until
                    // agents reload.
                    leftBean = null;
                }
            }else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }else {
                ToastUtils.showCenterToast4Api("");
            }
        }else  if (api.equals("trade_info")){
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()){
                if (EmptyUtils.isNotEmpty(commonBean.getList())){
                    // A non-empty page is appended during load-more and replaces the list
                    // otherwise.
                    if (isLoadMore){
                        rightAdapter.addData(commonBean.getList());
                        rightAdapter.loadMoreComplete();
                    }else {
                        rightAdapter.setNewData(commonBean.getList());
                    }
                }else {
                    if (isLoadMore){
                        // An empty page during load-more means there is nothing further, so the
                        // footer shows its end state.
                        rightAdapter.loadMoreEnd();
                    }else {
                        rightAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            }else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }else {
                ToastUtils.showCenterToast4Api("");
            }
            // A failed load-more rolls page back so the next scroll asks for the same page. For
            // example, if page 3 fails, page returns to 2, and the next scroll raises it to 3
            // again.
            if ((commonBean == null || !commonBean.isSucceed()) && isLoadMore){
                page--;
                rightAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * The agent whose trades fill the right list. It is null before the first load and after an
     * empty agent list.
     */
    private CommonListInfoBean leftBean = null;
    public void leftChecked(int position) {
        // Does nothing when the left list is empty, so leftBean and the right list keep their
        // previous state.
        if (leftAdapter == null || !EmptyUtils.isNotEmpty(leftAdapter.getData())) return;
        CommonListInfoBean bean = leftAdapter.getData().get(position);
        if (bean == null) return;
        // Every check flag is cleared before the chosen one is set, so exactly one row is
        // highlighted after the redraw.
        for (int i = 0; i < leftAdapter.getData().size(); i++) {
            leftAdapter.getData().get(i).setMyChecked(false);
        }
        leftAdapter.getData().get(position).setMyChecked(true);
        leftAdapter.notifyDataSetChanged();

        leftBean = bean;
        // A new selection always starts again from page 1 and replaces the right list.
        page = 1;
        isLoadMore = false;
        loadRightData();
    }

    /**
     * Renders each agent name in app_main when checked and c_666666 otherwise, and shows
     * view_checked only for the checked row.
     */
    public class LeftAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public LeftAdapter() {
            super(R.layout.item_trade_search_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setTextColor(R.id.tv_name, AppUtils.getColor(item.isMyChecked() ? R.color.app_main : R.color.c_666666))
                    .setGone(R.id.view_checked, item.isMyChecked())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    public class RightAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public RightAdapter() {
            super(R.layout.item_trade_search_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The agent header appears only on adapter position 0 and only with a non-empty phone.
            // It shows the boss name when present and falls back to the agent name.
            if (helper.getAdapterPosition() == 0 && leftBean != null && !TextUtils.isEmpty(leftBean.getPhone())){
                helper.setGone(R.id.rl_top_all, true)
                        .setText(R.id.tv_top_name, TextUtils.isEmpty(leftBean.getBoss()) ? leftBean.getName() : leftBean.getBoss())
                        .setText(R.id.tv_top_phone, leftBean.getPhone_cover())
                        .setText(R.id.tv_top_time, "注册时间：" + leftBean.getYmd());
            }else {
                helper.setGone(R.id.rl_top_all, false);
            }

            // If parsing fails, date stays null and the time cell shows an empty string instead of
            // the raw value.
            Date date = null;
            try {
                if (TextUtils.equals("1", mType)){
                    date = ymdFormat.parse(item.getYmd());
                }else {
                    date = ymFormat.parse(item.getYmd());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The display format is chosen by the same mType test as the parse, so daily and
            // monthly values never mix formats.
            helper.setText(R.id.tv_bot_left_time, date != null ? (TextUtils.equals("1", mType) ? ymdFormat2.format(date) : ymFormat2.format(date)) : "")
                    .setText(R.id.tv_bot_trade_money, BigDecimalUtils.format(item.getTrade_money()))
                    .setText(R.id.tv_bot_check_num, item.getCheck_num())
                    .setText(R.id.tv_bot_check_num2, item.getCheck_num2())
                    .setText(R.id.tv_bot_service_num, item.getService_num())
                    .addOnClickListener(R.id.rl_top_all)
                    .addOnClickListener(R.id.rl_bot_trade_money)
                    .addOnClickListener(R.id.rl_bot_check_num)
                    .addOnClickListener(R.id.rl_bot_check_num2);
        }
    }
}
