/*
 * Shows one year of per-month payout rows, each with three tiered amounts, fetched from the server
 * under the "red_list" request key. initViews sets the selected year to the year of the month
 * before today, builds a year-only picker and wires pull-to-refresh, and initDatas then makes the
 * first request. The picker's confirm callback and pull-to-refresh both reuse loadData, which
 * reads the shared mYear field. getCommonInfo replaces the whole adapter list with each successful
 * reply, and because load-more is off, rows are never appended.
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

public class RedDetailTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * Created in initViews and filled wholesale by setNewData on each successful reply, so it must
     * not be used before initViews runs.
     */
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RedDetailTwoActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("我的分红");

        // Stepping back one month before formatting gives the previous year while the current
        // month is January, and the current year otherwise; initTimePicker uses the same rule for
        // the wheel's start position.
        Calendar calendarDefault = Calendar.getInstance();
        calendarDefault.add(Calendar.MONTH, -1);
        mYear = simpleDateFormat.format(calendarDefault.getTime());
        tvDate.setText(mYear);
        // The picker is built once here, and the date row's click handler only shows it, doing
        // nothing if it is still null.
        initTimePicker();

        srlCommonRefresh.setEnableRefresh(true);
        // Load-more stays off, so the empty onLoadMore below is never reached.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay loadData runs, and finishRefresh is called right after the
                // request is posted, so the spinner closes before the reply reaches getCommonInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(RedDetailTwoActivity.this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // Shown whenever the adapter holds no rows, for example after a successful reply whose
        // list is empty.
        View empty = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(empty);
    }

    /**
     * Stays null until initTimePicker runs from initViews.
     */
    private TimePickerView tpvTime = null;
    /**
     * Formats only the four-digit year, and the US locale keeps ASCII digits whatever the device
     * language.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.US);

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.MONTH, -1);//上个月

        // 可选范围：五年前的1月1日至今
        Calendar startDate = Calendar.getInstance();
        // Month index 0 is January, so these two steps move to January 1 of the year five years
        // back, keeping the current time of day.
        startDate.add(Calendar.YEAR, -5);
        startDate.set(startDate.get(Calendar.YEAR), 0, 1);

        // The range ends at the current moment, so future years cannot be chosen.
        Calendar endDate = Calendar.getInstance();

        //时间选择器，只选年份
        tpvTime = new TimePickerBuilder(RedDetailTwoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year of the picked Date is kept; it becomes the shared mYear read by
                // loadData and by later refreshes.
                mYear = simpleDateFormat.format(date);
                tvDate.setText(mYear);
                // This progress dialog is closed by hideProgressDialog at the start of
                // getCommonInfo.
                showProgressDialog();
                loadData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isDialog(true) //以对话框形式显示
                .setTitleText("")//标题文字
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(15)//按钮文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(selectedDate)//默认选中上个月
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();

        // Reshapes the dialog content into a full-width panel at the bottom of the screen; the
        // null checks cover a picker with no dialog and a dialog with no window.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // First load on screen entry, using the default year set in initViews.
        showProgressDialog();
        loadData();
    }

    /**
     * Starts empty and is set in initViews before any request; while empty, loadData sends no year
     * field at all.
     */
    private String mYear = "";

    private void loadData() {
        Map<String, String> mMap = new HashMap<>();
        if (!TextUtils.isEmpty(mYear)) {
            mMap.put("year", mYear);
        }
        // Posts through the presenter with the key "red_list", and getCommonInfo acts only on a
        // reply tagged with that same key.
        NetworkUtils.postData(mMap, getPresenter(), "red_list", "War");
    }

    @Override
    public void getCommonInfo(String result, String str) {
        // Hidden before the key check, so a reply for any key closes the progress dialog.
        hideProgressDialog();
        if (str.equals("red_list")) {
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // A missing or empty list is swapped for a new empty list, so the previous year's
                // rows are cleared and the empty view appears.
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    mAdapter.setNewData(data.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }

            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Bound by the generated binding class to the back icon and the date row, and tells them apart
     * by id.
     */
    @OnClick({R.id.iv_back, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail_two;
    }

    /**
     * Non-static inner adapter that inflates item_red_detail_two for each row.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_red_detail_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            //设置文字
            helper.setText(R.id.tv_bot_left_time, item.getMonth())
                    .setText(R.id.tv_z1_name, "一星战神分红(元)")
                    .setText(R.id.tv_z1_money, item.getWar())
                    .setText(R.id.tv_z2_name, "二星战神分红(元)")
                    .setText(R.id.tv_z2_money, item.getWar2())
                    .setText(R.id.tv_z3_name, "三星战神分红(元)")
                    .setText(R.id.tv_z3_money, item.getWar3())
            ;

        }
    }
}
