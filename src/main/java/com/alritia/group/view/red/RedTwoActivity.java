/*
 * Shows a one-time summary of three payout tiers for the year of the previous month, loaded once
 * from the server under the "red_index" key. initViews sets the titles and mYear, initDatas shows
 * a progress dialog and sends the request, and getCommonInfo fills in the totals. It also writes a
 * shared date prefix into all nine tier titles and each tier's amount, count and average. A policy
 * link appears in the title bar only when the reply carries a URL, and a detail button opens
 * RedDetailTwoActivity, where the year can be changed.
 */
package com.alritia.group.view.red;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.WebviewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RedTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_this_all_money)
    TextView tvThisAllMoney;
    @BindView(R.id.tv_last_seft_red)
    TextView tvLastSeftRed;
    @BindView(R.id.tv_this_one_money_title)
    TextView tvThisOneMoneyTitle;
    @BindView(R.id.tv_this_one_money)
    TextView tvThisOneMoney;
    @BindView(R.id.tv_last_one_num_title)
    TextView tvLastOneNumTitle;
    @BindView(R.id.tv_last_one_num)
    TextView tvLastOneNum;
    @BindView(R.id.tv_last_one_avarage_title)
    TextView tvLastOneAvarageTitle;
    @BindView(R.id.tv_last_one_avarage)
    TextView tvLastOneAvarage;
    @BindView(R.id.tv_this_two_money_title)
    TextView tvThisTwoMoneyTitle;
    @BindView(R.id.tv_this_two_money)
    TextView tvThisTwoMoney;
    @BindView(R.id.tv_last_two_num_title)
    TextView tvLastTwoNumTitle;
    @BindView(R.id.tv_last_two_num)
    TextView tvLastTwoNum;
    @BindView(R.id.tv_last_two_avarage_title)
    TextView tvLastTwoAvarageTitle;
    @BindView(R.id.tv_last_two_avarage)
    TextView tvLastTwoAvarage;
    @BindView(R.id.tv_this_three_money_title)
    TextView tvThisThreeMoneyTitle;
    @BindView(R.id.tv_this_three_money)
    TextView tvThisThreeMoney;
    @BindView(R.id.tv_last_three_num_title)
    TextView tvLastThreeNumTitle;
    @BindView(R.id.tv_last_three_num)
    TextView tvLastThreeNum;
    @BindView(R.id.tv_last_three_avarage_title)
    TextView tvLastThreeAvarageTitle;
    @BindView(R.id.tv_last_three_avarage)
    TextView tvLastThreeAvarage;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RedTwoActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("战神分红");
        // The right-hand title text is set here, but getCommonInfo decides whether it is visible
        // and clickable.
        tvTitleRight.setText("分红政策");

        // Same default as the detail screen: one month back, so while the current month is January
        // the previous year is requested.
        Calendar calendarDefault = Calendar.getInstance();
        calendarDefault.add(Calendar.MONTH, -1);
        mYear = simpleDateFormat.format(calendarDefault.getTime());
    }

    /**
     * Set once in initViews, and nothing on this screen changes it afterwards.
     */
    private String mYear = "";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.US);

    @Override
    protected void initDatas() {
        super.initDatas();
        // The only load on this screen, since nothing shown here calls loadData again, so the
        // figures stay as first returned.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> mMap = new HashMap<>();
        if (!TextUtils.isEmpty(mYear)) {
            mMap.put("year", mYear);
        }
        // getCommonInfo handles only a reply carrying this same key.
        NetworkUtils.postData(mMap, getPresenter(), "red_index", "War");
    }

    @Override
    public void getCommonInfo(String result, String str) {
        // Hidden before the key check, so any reply closes the progress dialog.
        hideProgressDialog();
        if (str.equals("red_index")) {
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // Visibility and click target are reset on each successful reply, so a reply
                // without a URL hides a link shown earlier.
                if (!TextUtils.isEmpty(data.getTxt_url())) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The captured reply supplies the URL at click time, and the page
                            // title is the same fixed text as the button.
                            WebviewActivity.startActivity(RedTwoActivity.this, data.getTxt_url(), "分红政策");
                        }
                    });
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
                // Values go into the views exactly as returned, with no formatting here.
                tvThisAllMoney.setText(data.getAll_money());
                tvLastSeftRed.setText(data.getAll_bonus());
                // Sets the nine tier titles before the tier values below are filled.
                setLeftdate(data.getYmd());

                // Tiers one, two and three map to the war1, war2 and war3 fields of the reply.
                tvThisOneMoney.setText(data.getWar1_money());
                tvLastOneNum.setText(data.getWar1_count());
                tvLastOneAvarage.setText(data.getWar1_average());

                tvThisTwoMoney.setText(data.getWar2_money());
                tvLastTwoNum.setText(data.getWar2_count());
                tvLastTwoAvarage.setText(data.getWar2_average());

                tvThisThreeMoney.setText(data.getWar3_money());
                tvLastThreeNum.setText(data.getWar3_count());
                tvLastThreeAvarage.setText(data.getWar3_average());

            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }


    /**
     * Writes the same ymd prefix into each tier's three titles, nine labels in all; String.format
     * renders a null ymd as the text null.
     */
    public void setLeftdate(String ymd) {
        tvThisOneMoneyTitle.setText(String.format("%s分红金额(元)", ymd));
        tvLastOneNumTitle.setText(String.format("%s达标人数", ymd));
        tvLastOneAvarageTitle.setText(String.format("%s人均分红(元)", ymd));

        tvThisTwoMoneyTitle.setText(String.format("%s分红金额(元)", ymd));
        tvLastTwoNumTitle.setText(String.format("%s达标人数", ymd));
        tvLastTwoAvarageTitle.setText(String.format("%s人均分红(元)", ymd));

        tvThisThreeMoneyTitle.setText(String.format("%s分红金额(元)", ymd));
        tvLastThreeNumTitle.setText(String.format("%s达标人数", ymd));
        tvLastThreeAvarageTitle.setText(String.format("%s人均分红(元)", ymd));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_two;
    }

    /**
     * tv_go_detail opens the detail screen without passing a year, and that screen picks its own
     * default.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_detail:
                RedDetailTwoActivity.startActivity(RedTwoActivity.this);
                break;
        }
    }
}
