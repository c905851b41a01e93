/*
 * Real-name authentication entry screen that sends the user on to RealnameAuthActivity, passing a
 * referral code when the user is a visitor. initDatas picks the mode: visitors get the code field,
 * and other users have their referrer fetched under the "boss" request type and shown in a card.
 * For a visitor, the confirm button posts the entered code as "boss_info" and moves on only from
 * the dialog that shows the returned referrer. Other users move on directly. Both network replies
 * come back through getCommonInfo, told apart by the type string given to NetworkUtils.postData.
 */
package com.alritia.group.view.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RealnameAuthGuideActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Its trimmed text is both the value checked and sent on confirm and the code later handed to
     * RealnameAuthActivity.
     */
    @BindView(R.id.et_recommendation_code)
    EditText mEtRecommendationCode;
    /**
     * Hidden for visitors, and made visible only when a "boss" reply carries all three referrer
     * fields.
     */
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rb_log_out)
    QMUIRoundButton rbLogOut;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Starts the screen with no extras; every mode decision is made later from
     * CommonUtils.getIsVisitor().
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RealnameAuthGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth_guide;
    }

    @Override
    protected void initViews() {
        // Binding must come first, since tvTopTitle stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        tvTopTitle.setText("实名认证");
        ToastUtils.showCenterToast4Api("为了保障您的权益请先实名认证");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        if (CommonUtils.getIsVisitor()) {
            mEtRecommendationCode.setVisibility(View.VISIBLE);
            cvUser.setVisibility(View.GONE);
            rlUser.setVisibility(View.GONE);
        } else {
            // The progress dialog is closed at the start of getCommonInfo when the reply arrives.
            showProgressDialog();
            loadData();
        }
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Posts an empty parameter map under type "boss", so the reply reaches getCommonInfo with
        // that same type.
        NetworkUtils.postData(params, this.getPresenter(), "boss", "Api");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        // Hides the dialog before branching, so the spinner from either request is closed
        // whichever type arrives.
        hideProgressDialog();
        if (type.equals("boss")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // If any of name, code or phone is empty, neither view is made visible and no text
                // is set.
                if (TextUtils.isEmpty(commonBean.getBoss_name()) || TextUtils.isEmpty(commonBean.getBoss_code()) || TextUtils.isEmpty(commonBean.getBoss_phone())) {

                } else {
                    cvUser.setVisibility(View.VISIBLE);
                    rlUser.setVisibility(View.VISIBLE);
                    tvName.setText(commonBean.getBoss_name());
                    tvCode.setText(commonBean.getBoss_code());
                    tvPhone.setText(commonBean.getBoss_phone());
                }
            } else {
                // A reply that failed to parse arrives here as null, as does one the server marked
                // unsuccessful; the server's msg is shown only when present.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("boss_info")) {
            RespBean resquestBean = GsonUtils.jsonToBean(result, RespBean.class);
            // Success here means code 0. The referrer's name then decides the rest, so a reply
            // with code 0 but an empty name is reported as a wrong referral code.
            if (resquestBean != null && resquestBean.getCode() == 0) {

                String bossName = resquestBean.getBoss_name();
                String bossPhone = resquestBean.getBoss_phone();

                String messages = "推荐人姓名：" + bossName + "\n" + "推荐码：" + resquestBean.getBoss_code() + "\n" + "推荐人手机号：" + bossPhone;

                if (EmptyUtils.isNotEmpty(bossName)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(messages);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the code field again at the moment the button is pressed,
                            // rather than reusing the value that was sent.
                            RealnameAuthActivity.startActivity(RealnameAuthGuideActivity.this, mEtRecommendationCode.getText().toString().trim());
                            // Finishing removes this screen, so going back from
                            // RealnameAuthActivity does not return here.
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    ToastUtils.showCenterToast4Api("推荐码填写错误");
                }

            } else {
                if (resquestBean != null && !TextUtils.isEmpty(resquestBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(resquestBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_confirm, R.id.rb_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_confirm:
                // Non-visitors skip the empty check below, so whatever the field holds, possibly
                // empty, goes straight to RealnameAuthActivity.
                String shareCode = mEtRecommendationCode.getText().toString().trim();
                if (CommonUtils.getIsVisitor()) {
                    if (TextUtils.isEmpty(shareCode)) {
                        ToastUtils.showCenterToast4Api("请输入推荐码");
                        return;
                    }
                }
                // Visitors never leave from here; they go on only from the dialog shown when the
                // "boss_info" reply names a referrer.
                if (CommonUtils.getIsVisitor()) {
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    // Sends the trimmed code, the same value the emptiness check above used.
                    params.put("share_code", shareCode);
                    NetworkUtils.postData(params, this.getPresenter(), "boss_info");
                } else {
                    RealnameAuthActivity.startActivity(RealnameAuthGuideActivity.this, shareCode);
                    finish();
                }
                break;
            case R.id.rb_log_out:
                CommonUtils.setLogout(this);
                finish();
                break;
        }
    }
}
