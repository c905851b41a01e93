/*
 * Lists wallet bill records of one type (income "1" or expense "2") for an optional channel and
 * month, paging through the results from the server. Pull-to-refresh, the adapter's load-more, the
 * month picker and lazyLoad all set page and isLoadMore and then call loadData. loadData posts the
 * request under the tag "wallet_bills". getCommonInfo reads the same two fields to decide whether
 * to replace or append rows, and it rolls page back when a paged request fails.
 */
package com.alritia.group.view.profit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 收支明细列表
 */

public class WalletBillsFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private WalletBillsAdapter mAdapter;
    /**
     * Set before every loadData call. getCommonInfo uses it to choose between appending rows and
     * replacing the whole list.
     */
    private boolean isLoadMore;
    /**
     * One-based. Load-more raises it before the request, and a failed paged response lowers it
     * again, so the next attempt asks for the same page.
     */
    private int page = 1;
    private String mChannel = "";
    private String sotrType = "1";// 1：收益，2，支出
    /**
     * Empty means no month filter. Otherwise it holds a six-digit yyyyMM string from the picker,
     * with the month zero-padded.
     */
    private String mYmd = "";

    public static WalletBillsFragment newInstance(String channel, String sotrType) {
        WalletBillsFragment fragment = new WalletBillsFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        args.putString("sotrType", sotrType);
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
        // Bundle.getString with a default also returns the default when a null was stored. A null
        // channel becomes "", and a missing type becomes "1".
        mChannel = getArguments().getString("channel", "");
        sotrType = getArguments().getString("sotrType", "1");
        srlCommonRefresh.setEnableRefresh(true);
        // The layout's own footer loading stays off, so the adapter's RequestLoadMoreListener does
        // all paging.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms, paging resets to page 1 while keeping the month filter.
                // finishRefresh runs right after the request is sent, not when the response
                // arrives.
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
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // Example: on page 1 the list end triggers page 2 and isLoadMore=true. A failed
                // reply sets page back to 1.
                page++;
                loadData();
            }
        }, rvCommonList);
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // Shown whenever the adapter's data is empty, for example after a successful reply with no
        // rows on page 1.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        initTimePicker();
        // Any type other than "1" gets the expense label.
        if (TextUtils.equals("1", sotrType)) {
            tv_left.setText("收益金额(元)：");
        } else {
            tv_left.setText("支出金额(元)：");
        }

        rl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tpvTime is built in initTimePicker just above, so it is set by the time a tap
                // arrives. The check only guards the null initial value.
                if (tpvTime != null) {
                    tpvTime.show();
                }
            }
        });
    }

    private TimePickerView tpvTime = null;
    /**
     * Locale.US keeps the month string in ASCII digits whatever the device locale is.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);

    // 初始化时间选择器
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        // The picker's end is the current moment, so months after the current one can't be chosen.
        Calendar endDate = Calendar.getInstance();
        tpvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onRefresh(simpleDateFormat.format(date));
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setTitleText("选择日期")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 设置起始终止时间
                .build();

        // In dialog mode the picker is re-laid out full width at the bottom of the screen, using
        // the bottom_dialog window animation.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.bottom_dialog);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Sends the request with the current page, type, month and channel.
        loadData();
    }

    /**
     * ymd and channel go in only when non-empty. Example: page 2, type "2", no month and an empty
     * channel give {page:"2", type:"2"}.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", sotrType);// 1：收益，2，支出

        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        if (!TextUtils.isEmpty(mChannel)) {
            map.put("channel", mChannel);
        }
        NetworkUtils.postData(map, getPresenter(), "wallet_bills", "Wallet");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_bills;
    }

    @Override
    public void getCommonInfo(String commonInfo, String tag) {
        // Responses under any other tag are ignored here.
        if (tag.equals("wallet_bills")) {
            CommonBean bean = GsonUtils.jsonToBean(commonInfo, CommonBean.class);
            // On success the date row becomes visible and shows the server's ymd. The total comes
            // from sum1 for income and sum2 for expense.
            if (bean != null && bean.isSucceed()) {
                rl_date.setVisibility(View.VISIBLE);
                tv_date.setText(bean.getYmd());
                if (TextUtils.equals("1", sotrType)) {
                    tv_right.setText(BigDecimalUtils.format(bean.getSum1()));// 收益总额
                } else {
                    tv_right.setText(BigDecimalUtils.format(bean.getSum2()));// 支出总额
                }
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // When paging, rows are appended and the footer is reset. Otherwise the list
                    // is replaced with the first page.
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    // An empty page during paging ends load-more for good. An empty first page
                    // clears the list so the empty view appears.
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // With no message from the server, the toast helper is still called, with "".
                ToastUtils.showCenterToast4Api("");
            }
            // Only paged requests are rolled back. A failed first page leaves page at 1 and keeps
            // the current rows.
            if (isLoadMore && (bean == null || !bean.isSucceed())) {
                page--;
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    // 日期筛选
    public void onRefresh(String ymd) {
        page = 1;
        isLoadMore = false;
        mYmd = ymd;
        loadData();
    }

    /**
     * An inner class, so each instance is tied to its fragment.
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public WalletBillsAdapter() {
            super(R.layout.item_wallet_bills);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // setGone hides the title when tag is empty and the description when memo is empty.
            // The ll_all child click goes to the listener set in initView.
            helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getTag())).setText(R.id.tv_title, item.getTag())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getMemo())).setText(R.id.tv_desc, item.getMemo())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_price, item.getMoney())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
