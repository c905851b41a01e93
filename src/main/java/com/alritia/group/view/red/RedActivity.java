/*
 * Shows a summary screen. On start it shows a progress dialog and posts a "red_index" request with
 * an empty parameter map through NetworkUtils and the CommonPresenter. getCommonInfo hides the
 * dialog and parses the reply into a CommonBean. On success it fills twelve text views and shows
 * the right-hand title link only when a text URL is present; on failure it toasts the server
 * message, or an empty string. onClick handles taps on the back button and the rows: the back
 * button closes the screen, and three of the rows open RedDetailActivity with a type code and a
 * subtitle.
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

import java.util.HashMap;
import java.util.Map;

public class RedActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * getCommonInfo fills the twelve text views from here down, and only after a successful
     * red_index reply.
     */
    @BindView(R.id.tv_this_all_money)
    TextView tvThisAllMoney;
    @BindView(R.id.tv_last_seft_red)
    TextView tvLastSeftRed;
    @BindView(R.id.tv_all_seft_red)
    TextView tvAllSeftRed;
    @BindView(R.id.tv_this_plus_money)
    TextView tvThisPlusMoney;
    @BindView(R.id.tv_last_plus_num)
    TextView tvLastPlusNum;
    @BindView(R.id.tv_last_plus_avarage)
    TextView tvLastPlusAvarage;
    @BindView(R.id.tv_this_iron_money)
    TextView tvThisIronMoney;
    @BindView(R.id.tv_last_iron_num)
    TextView tvLastIronNum;
    @BindView(R.id.tv_last_iron_avarage)
    TextView tvLastIronAvarage;
    @BindView(R.id.tv_this_three_money)
    TextView tvThisThreeMoney;
    @BindView(R.id.tv_last_three_num)
    TextView tvLastThreeNum;
    @BindView(R.id.tv_last_three_avarage)
    TextView tvLastThreeAvarage;

    /**
     * No extras are passed, because this screen fetches everything it shows in initDatas.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RedActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red;
    }

    @Override
    protected CommonPresenter createPresenter() {
        // loadData hands the presenter returned here to NetworkUtils.postData.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because the view fields used below stay null until
        // ButterKnife.bind fills them.
        ButterKnife.bind(this);
        tvTopTitle.setText("战神分红");
        // The link text is set here, but getCommonInfo decides whether the link is visible and
        // clickable.
        tvTitleRight.setText("分红政策");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo hides this dialog before it checks the reply type, so the dialog closes
        // for any reply it receives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> mapParam = new HashMap<>();
        NetworkUtils.postData(mapParam, getPresenter(), "red_index", "Explore");
    }

    @Override
    public void getCommonInfo(String response, String type) {
        hideProgressDialog();
        if (type.equals("red_index")) {
            // If jsonToBean yields null, the check below fails and the else branch shows a toast.
            CommonBean data = GsonUtils.jsonToBean(response, CommonBean.class);
            if (data != null && data.isSucceed()) {
                if (!TextUtils.isEmpty(data.getTxt_url())) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    // The click handler reads the URL from the bean captured for this reply. Each
                    // successful reply that carries a URL installs a new listener, so a tap always
                    // uses the newest bean.
                    tvTitleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebviewActivity.startActivity(RedActivity.this,
                                    data.getTxt_url(), "分红政策");
                        }
                    });
                } else {
                    // Without a URL the link is removed from the layout (GONE), not just made
                    // unclickable.
                    tvTitleRight.setVisibility(View.GONE);
                }
                // Each getter's string goes straight to setText with no formatting. The
                // getter-to-view pairs below are the only place where bean fields are mapped to
                // views.
                tvThisAllMoney.setText(data.getThis_all());
                tvLastSeftRed.setText(data.getThis_all_money());
                tvAllSeftRed.setText(data.getAll_seft_red());
                tvThisPlusMoney.setText(data.getLast_plus_money());
                tvLastPlusNum.setText(data.getLast_plus_num());
                tvLastPlusAvarage.setText(data.getLast_plus_avarage());
                tvThisIronMoney.setText(data.getLast_iron_money());
                tvLastIronNum.setText(data.getLast_iron_num());
                tvLastIronAvarage.setText(data.getLast_iron_avarage());
                tvThisThreeMoney.setText(data.getLast_z3_money());
                tvLastThreeNum.setText(data.getLast_z3_num());
                tvLastThreeAvarage.setText(data.getLast_z3_avarage());
            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    // This branch runs when the bean is null or its message is empty, and it
                    // passes an empty string to the toast helper.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.rl_all, R.id.rl_plus, R.id.rl_two, R.id.rl_three})
    public void onClick(View view) {
        // A tap does something only when its id appears both in @OnClick and in a case here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all:

                break;
            case R.id.rl_plus:
                // Each row passes a type code (z1, z2 or z3), which RedDetailActivity sends as the
                // "type" parameter of its red_list request. The second argument is the subtitle
                // shown on that screen.
                RedDetailActivity.startActivity(this, "z1", "个人直营流水500万");
                break;
            case R.id.rl_two:
                RedDetailActivity.startActivity(this, "z2", "个人直营流水1000万");
                break;
            case R.id.rl_three:
                RedDetailActivity.startActivity(this, "z3", "个人直营流水2000万");
                break;
        }
    }
}
