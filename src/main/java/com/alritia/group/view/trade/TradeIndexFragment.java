/*
 * Shows trade totals for one month, either for the current user or for a team, chosen by the
 * "type" argument. On each lazy load the month is cleared and a "trade_index" request is posted
 * through NetworkUtils with the shared presenter. The reply comes back in getCommonInfo tagged
 * with that same string, is parsed, and fills the TextViews. A year-and-month picker sets mYmd and
 * reloads. Clicking the team total posts "trade_history" for the same month and shows the returned
 * amount in a dialog, while the self row opens TradeSearchActivity.
 */
package com.alritia.group.view.trade;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonDataBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TradeIndexFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * These fields are assigned by TradeIndexFragment_ViewBinding when the layout is bound and set
     * back to null on unbind, so they are only usable in between.
     */
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_team_all_money)
    TextView tvTeamAllMoney;
    /**
     * Despite the "self" prefix, these views also show team figures when mType is not "1"; both
     * branches of getCommonInfo write to the same views.
     */
    @BindView(R.id.tv_self_all_money)
    TextView tvSelfAllMoney;
    @BindView(R.id.tv_self_trade_money)
    TextView tvSelfTradeMoney;
    @BindView(R.id.tv_self_sft_money)
    TextView tvSelfSftMoney;
    @BindView(R.id.tv_self_syb_money)
    TextView tvSelfSybMoney;
    @BindView(R.id.tv_self_cal_money)
    TextView tvSelfCalMoney;
    @BindView(R.id.tv_self_borrow_money)
    TextView tvSelfBorrowMoney;
    @BindView(R.id.tv_self_service_num)
    TextView tvSelfServiceNum;
    @BindView(R.id.tv_self_service_num_plug)
    TextView tvSelfServiceNumPlug;
    @BindView(R.id.tv_self_check_num)
    TextView tvSelfCheckNum;
    @BindView(R.id.tv_self_check_num_plug)
    TextView tvSelfCheckNumPlug;

    /**
     * Built once in initTimePicker and null before that, which is why the click handler checks it
     * before calling show.
     */
    private TimePickerView tpvTime = null;
    /**
     * Gives a four-digit year followed by a two-digit month, so a date in March becomes the year
     * followed by "03". Locale.US keeps the digits ASCII whatever the device language.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    /**
     * The selected month sent as "ymd". An empty value means the request carries no ymd key at
     * all; lazyLoad resets it to empty each time.
     */
    private String mYmd = "";
    /**
     * "1" shows the user's own figures and hides the team-total link. Any other value, including
     * "" when no argument was given, shows the team figures.
     */
    private String mType = "";

    /**
     * The type travels in the arguments Bundle rather than a constructor, so it is still there
     * when Android recreates the fragment.
     */
    public static TradeIndexFragment newInstance(String type) {
        TradeIndexFragment fragment = new TradeIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_index;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is only non-null when the fragment was made through newInstance; the
        // default "" then selects the team view.
        mType = getArguments().getString("type", "");
        //时间控件
        initTimePicker();
    }

    private void initTimePicker() {
        //时间参数赋值
        Calendar calendar = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        // Calendar is lenient by default, so a negative month rolls into the previous year. For
        // example, in March (month index 2) the value 2 - 6 = -4 becomes the 1st of September of
        // last year. The picker can therefore go back to the first day of the month six months
        // earlier.
        calendarStart.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 6, 1);
        tpvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year and month of the chosen date survive formatting; the selection
                // then triggers a fresh trade_index load.
                mYmd = simpleDateFormat.format(date);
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
                .setTitleText("选择日期")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(calendar)
                .setRangDate(calendarStart, calendar)
                .build();
        // In dialog mode the content container is stretched to full width with no side margins,
        // and the window is centred on screen.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Any month picked earlier is discarded, so every lazy load asks for the data without a
        // ymd parameter.
        mYmd = "";
        loadData();
    }

    private void loadData() {
        // The progress dialog is hidden again in getCommonInfo when the reply arrives.
        showProgressDialog();
        Map<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            maps.put("ymd", mYmd);
        }
        // The "trade_index" tag is what getCommonInfo receives as type, so the two strings must
        // stay identical.
        NetworkUtils.postData(maps, getPresenter(), "trade_index");
    }

    @Override
    public void getCommonInfo(String info, String type) {
        // Hidden before branching on type, so a reply of either kind clears the dialog.
        hideProgressDialog();
        if (type.equals("trade_index")) {
            CommonDataBean commonDataBean = GsonUtils.jsonToBean(info, CommonDataBean.class);
            if (commonDataBean != null && commonDataBean.isSucceed()) {
                tvTitleRight.setVisibility(View.VISIBLE);
                // The title shows the month the server reports back, not mYmd, so it is filled in
                // even when no month was sent.
                tvTitleRight.setText(commonDataBean.getYmd());
                if (TextUtils.equals("1", mType)) {
                    tvTeamAllMoney.setVisibility(View.GONE);
                    // If the self (or team) block is missing, the views keep whatever values they
                    // showed before.
                    if (commonDataBean.getSelf() != null) {
                        // Only the total gets the "¥" prefix; the other amounts are passed through
                        // BigDecimalUtils.format without a currency sign.
                        tvSelfAllMoney.setText("¥" + BigDecimalUtils.format(commonDataBean.getSelf().getTrade_all_money()));
                        tvSelfTradeMoney.setText(BigDecimalUtils.format(commonDataBean.getSelf().getTrade_money()));
                        tvSelfSftMoney.setText(BigDecimalUtils.format(commonDataBean.getSelf().getTrade_money_sft()));
                        tvSelfSybMoney.setText(BigDecimalUtils.format(commonDataBean.getSelf().getTrade_money_syb()));
                        tvSelfCalMoney.setText(BigDecimalUtils.format(commonDataBean.getSelf().getCal_money()));
                        tvSelfBorrowMoney.setText(BigDecimalUtils.format(commonDataBean.getSelf().getBorrow_money()));
                        // The counts are set as returned, without number formatting.
                        tvSelfServiceNum.setText(commonDataBean.getSelf().getService_num());
                        tvSelfServiceNumPlug.setText(commonDataBean.getSelf().getService_num_plug());
                        tvSelfCheckNum.setText(commonDataBean.getSelf().getCheck_num());
                        tvSelfCheckNumPlug.setText(commonDataBean.getSelf().getCheck_num_plug());
                    }
                } else {
                    tvTeamAllMoney.setVisibility(View.VISIBLE);
                    if (commonDataBean.getTeam() != null) {
                        tvSelfAllMoney.setText("¥" + BigDecimalUtils.format(commonDataBean.getTeam().getTrade_all_money()));
                        tvSelfTradeMoney.setText(BigDecimalUtils.format(commonDataBean.getTeam().getTrade_money()));
                        tvSelfSftMoney.setText(BigDecimalUtils.format(commonDataBean.getTeam().getTrade_money_sft()));
                        tvSelfSybMoney.setText(BigDecimalUtils.format(commonDataBean.getTeam().getTrade_money_syb()));
                        tvSelfCalMoney.setText(BigDecimalUtils.format(commonDataBean.getTeam().getCal_money()));
                        tvSelfBorrowMoney.setText(BigDecimalUtils.format(commonDataBean.getTeam().getBorrow_money()));
                        tvSelfServiceNum.setText(commonDataBean.getTeam().getService_num());
                        tvSelfServiceNumPlug.setText(commonDataBean.getTeam().getService_num_plug());
                        tvSelfCheckNum.setText(commonDataBean.getTeam().getCheck_num());
                        tvSelfCheckNumPlug.setText(commonDataBean.getTeam().getCheck_num_plug());
                    }
                }
            } else {
                //请求失败
                if (commonDataBean != null && !TextUtils.isEmpty(commonDataBean.getMsg())) {
                    //错误提示
                    ToastUtils.showCenterToast4Api(commonDataBean.getMsg());
                } else {
                    //没有返回具体错误消息
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("trade_history")) {
            // Reply to a click on the team total; its all_money value is shown in a dialog through
            // UIHelper.
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                UIHelper.showTradeIndexDialog(getActivity(),commonBean.getAll_money());
            } else {
                //请求失败
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    //错误提示
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    //没有返回具体错误消息
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Registered by the binding class for these three ids; every other id falls to default and
     * does nothing.
     */
    @OnClick({R.id.tv_title_right, R.id.tv_team_all_money, R.id.ll_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
            case R.id.tv_team_all_money:
                // Posts the same optional ymd parameter that loadData uses, so the history matches
                // the month currently shown.
                showProgressDialog();
                Map<String, String> maps = new HashMap<>();
                if (!TextUtils.isEmpty(mYmd)) {
                    maps.put("ymd", mYmd);
                }
                NetworkUtils.postData(maps, getPresenter(), "trade_history");
                break;
            case R.id.ll_self:
                TradeSearchActivity.startActivity(getActivity());
                break;
            default:
                break;
        }
    }
}
