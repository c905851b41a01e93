/*
 * Shows a monthly list for one category. The launching intent supplies a type code and a subtitle,
 * and the month defaults to the previous calendar month. loadData posts a "red_list" request with
 * the type and with the month in yyyyMM form. It runs on start, after a month is picked in a
 * bottom time-picker dialog, and on pull-to-refresh. getCommonInfo then fills the adapter and two
 * summary texts, or shows a toast on failure. mYm and mType are the state shared between the
 * picker, the refresh handler and loadData.
 */
package com.alritia.group.view.red;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RedDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * initTimePicker builds this once during initViews, and onViewClicked shows it only if it is
     * non-null.
     */
    private TimePickerView tpvTime = null;
    /**
     * Both formatters take the same date. This one produces the request value: six digits, the
     * four-digit year followed by the zero-padded month, so the fifth month ends in 05. The second
     * one produces the on-screen label.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

    /**
     * Holds the request month. It is empty only until initViews sets it, and while it is empty
     * loadData leaves out the ym parameter.
     */
    private String mYm = "";
    /**
     * Holds the type code from the intent. A missing extra leaves it null, and loadData still puts
     * that value into the map.
     */
    private String mType = "";

    private MyAdapter mAdapter;

    /**
     * initViews reads both extras back under these same keys.
     */
    public static void startActivity(Context context, String type, String subTitle) {
        Intent intent = new Intent(context, RedDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sub_title", subTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        String subTitle = getIntent().getStringExtra("sub_title");
        mTvTopTitle.setText("分红名单");
        // The subtitle comes from the launcher, for example the text RedActivity passes for each
        // row.
        tvType.setText(subTitle);

        Calendar instance = Calendar.getInstance();
        //月份-1
        instance.add(Calendar.MONTH, -1);
        // The request month and the label come from one shifted calendar, so they always match.
        // For example, in month 1, add(MONTH, -1) rolls back to month 12 of the previous year.
        mYm = simpleDateFormat.format(instance.getTime());
        tvDate.setText(simpleDateFormatShow.format(instance.getTime()));

        // The picker's preselected month comes from its own calendar in initTimePicker, shifted
        // back one month in the same way.
        initTimePicker();

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms this reloads with the current mYm and mType. finishRefresh is
                // called right after loadData returns.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The inflated error layout becomes the adapter's empty view, so it appears whenever
        // getCommonInfo sets an empty list.
        View view = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
    }

    /**
     * The picker shows only year and month columns. Its range runs from January 1 five years back
     * up to now, and its default is last month.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -5);
        // set(year, 0, 1) moves to the first day of January, because Calendar months are
        // zero-based.
        start.set(start.get(Calendar.YEAR), 0, 1);
        Calendar end = Calendar.getInstance();
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date updates both the request month and the label. The progress
                // dialog shown next is hidden by getCommonInfo.
                mYm = simpleDateFormat.format(date);
                tvDate.setText(simpleDateFormatShow.format(date));

                showProgressDialog();             //网络请求更新UI
                loadData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setTitleText("")//标题文字
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//选中项文字颜色
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(calendar)
                .setRangDate(start, end)//起始终止年月日设定
                .build();

        // With isDialog(true) the picker has a dialog. Its container is stretched to full width
        // and pinned to the bottom, and the window gets bottom gravity and the bottom_dialog
        // animation.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Margins are zeroed so the picker content spans the full width of the dialog.
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The first load shows the progress dialog, as does the picker path; the pull-to-refresh
        // path does not show it.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> mapParam = new HashMap<>();
        // ym is added only when mYm is non-empty; otherwise only type is sent.
        if (!TextUtils.isEmpty(mYm)) {
            mapParam.put("ym", mYm);
        }
        mapParam.put("type", mType);
        NetworkUtils.postData(mapParam, getPresenter(), "red_list", "Explore");
    }

    @Override
    public void getCommonInfo(String response, String type) {
        hideProgressDialog();
        // Replies of any other type are ignored once the dialog has been hidden.
        if (type.equals("red_list")) {
            CommonBean data = GsonUtils.jsonToBean(response, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // A missing or empty list is replaced by a new empty list. This clears the
                // previous month's rows and shows the empty view instead of old data.
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    mAdapter.setNewData(data.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
                // The two summary texts are set on every successful reply, including one with an
                // empty list.
                tv_left.setText(data.getUsername());
                tv_right.setText(data.getMoney());
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    // This branch runs when the bean is null or has no message, and it shows a
                    // toast with an empty string.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                // tpvTime stays null until initTimePicker has run, which is why it is checked
                // here.
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    /**
     * Rows use item_red_detail, and the adapter's only data is the list passed to setNewData.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_red_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The visibility of view_top depends on whether this is the first row (adapter
            // position 0). The three texts come straight from the item's getters.
            helper.setGone(R.id.view_top, helper.getAdapterPosition() == 0)
                    .setText(R.id.tv_left, item.getName())
                    .setText(R.id.tv_code, item.getCode())
                    .setText(R.id.tv_right, item.getMoney());
        }
    }
}
