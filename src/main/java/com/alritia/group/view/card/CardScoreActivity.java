/*
 * Shows a monthly performance summary (level, what is left to reach the next level, and total,
 * personal and team figures), loaded from the server for one chosen month. The chosen month lives
 * in mYmd. initViews sets it to the current month and builds the month picker, and initDatas sends
 * the first request. Each pick in the picker rewrites mYmd and the title and sends the request
 * again. Replies arrive in getCommonInfo, which fills the views only when the tag is "card_score"
 * and the reply parses as a success. The team row then opens CardTeamScoreActivity with the month
 * that is current when it is tapped.
 */
package com.alritia.group.view.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CardScoreActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top_parent)
    RelativeLayout rlTopParent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    /**
     * Launches with no extras, so the screen always opens on the current month.
     */
    public static void startActivity(Context mThis) {
        Intent intent = new Intent(mThis, CardScoreActivity.class);
        mThis.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Built once in initTimePicker and shown on each tap of the right-hand title text. It stays
     * null until initViews has run, which onClick checks for.
     */
    private TimePickerView tpvTime = null;
    /**
     * Request format is six digits with no separator. simpleDateFormatShow below gives the same
     * month as yyyy-MM for the title. The request format uses Locale.US, the title the default locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /**
     * The month sent as the ymd parameter, always in the yyyyMM form. It is empty only before
     * initViews runs, and loadData then leaves the parameter out. It is also passed to the team
     * screen.
     */
    private String mYmd = "";

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Both formatters read the same Calendar instant, so the request month and the shown month
        // cannot differ if the month changes between two reads.
        Calendar calendar = Calendar.getInstance();
        mYmd = simpleDateFormat.format(calendar.getTime());
        mTvTopTitle.setText("我的业绩");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(simpleDateFormatShow.format(calendar.getTime()));
        initTimePicker();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 1 - 1 is January. The earliest month the picker
        // offers is January 2000, and the latest is the current month taken from endDate.
        startDate.set(2000, 1 - 1, 1);
        Calendar endDate = Calendar.getInstance();
        // Of the six flags given to setType, only the first two (year and month) are on, so the
        // picker shows just those two columns. The range runs from startDate to today, and the
        // wheel opens on today.
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year and month of the picked Date survive this format, so any day the
                // picker fills in is dropped.
                mYmd = simpleDateFormat.format(date);
                tvTitleRight.setText(simpleDateFormatShow.format(date));
                // The dialog shown here is hidden in getCommonInfo when the reply arrives.
                showProgressDialog();
                loadData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setTitleText("")
                .setSubmitColor(getResources().getColor(R.color.app_main))               //确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))              //取消按钮文字颜色
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        // The picker was built with isDialog(true), so it has a Dialog. Its content container is
        // stretched to full width with no side margins, and both the container and the window are
        // centered on screen.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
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
    protected void initDatas() {
        super.initDatas();
        // First load, for the month set in initViews. The progress dialog is hidden when
        // getCommonInfo receives a reply.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Leaves ymd out entirely when mYmd is empty, rather than sending an empty value.
        if (!TextUtils.isEmpty(mYmd)) {
            params.put("ymd", mYmd);
        }
        // The "card_score" tag comes back as the tag argument of getCommonInfo, which is how that
        // method recognizes this reply.
        NetworkUtils.postData(params, getPresenter(), "card_score", "Card");
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // Runs before the tag check, so a reply with any tag closes the progress dialog.
        hideProgressDialog();
        if (TextUtils.equals(tag, "card_score")) {
            CommonBean mResultBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (mResultBean != null && mResultBean.isSucceed()) {
                // DiskCacheStrategy.ALL keeps both the downloaded and the resized background on
                // disk, so reloading the same URL for another month can skip the network.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(mResultBean.getBackground()).apply(options).into(ivPic);
                tvLevel.setText("当前等级：" + mResultBean.getLevel());
                // The next_level and upgrade values are inserted as returned. Only the three
                // totals below pass through BigDecimalUtils.format.
                tvUpgrade.setText("距离" + mResultBean.getNext_level() + "还差" + mResultBean.getUpgrade() + "业绩");
                tvAll.setText(BigDecimalUtils.format(mResultBean.getAll()));
                tvPerson.setText(BigDecimalUtils.format(mResultBean.getPerson()));
                tvTeam.setText(BigDecimalUtils.format(mResultBean.getTeam()));
                // Set on every successful reply, replacing the previous listener; no listener is
                // set here before the first success. The click reads mYmd and the title text at
                // tap time, so it passes the month last picked, even if that month's load failed.
                llTeam.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        CardTeamScoreActivity.startActivity(CardScoreActivity.this, mYmd, tvTitleRight.getText().toString());
                    }
                });
            } else if (mResultBean != null && !TextUtils.isEmpty(mResultBean.getMsg())) {
                // A failed reply with a message shows that message. A reply that did not parse, or
                // has no message, falls through to the empty-string toast below, whose text is
                // chosen inside ToastUtils.
                ToastUtils.showCenterToast4Api(mResultBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Guards against a click that arrives before initViews has built the picker.
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_score;
    }
}
