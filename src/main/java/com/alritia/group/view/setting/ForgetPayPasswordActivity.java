/*
 * Runs the forgot-payment-password screen: the user requests an SMS code for the phone number
 * saved under "key_phone", then submits that code with the new password typed twice. Both requests
 * go through NetworkUtils.postData with the presenter and a type tag, and results come back to
 * getZmrInfoSuccess, which dispatches on that tag. A successful SMS send starts TimeCount, a
 * 120-second countdown that keeps the send-code label disabled and shows the seconds left until it
 * re-enables it.
 */
package com.alritia.group.view.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IForgetPayPasswordActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ForgetPayPasswordActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPayPasswordActivity extends BaseMvpActivity<ForgetPayPasswordActivityPresenter> implements IForgetPayPasswordActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * Countdown for the send-code label; null until the first successful SMS request, and
     * cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected ForgetPayPasswordActivityPresenter createPresenter() {
        return ForgetPayPasswordActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("忘记支付密码");
        // The phone comes only from preferences, empty if none is saved; the SMS request later
        // reads it back from this label's text.
        mTvPhone.setText(SPUtils.getInstance().getString("key_phone", ""));
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String type) {
        // Dismisses the dialog shown in onViewClicked before any branch, so it closes whatever the
        // type or code; a tag matching neither branch only hides the dialog.
        hideProgressDialog();
        if (type.equals("send_sms")) {
            // Code 0 means success; for any other code the server message is toasted, and nothing
            // is shown if that message is empty.
            if (respBean.getCode() == 0) {
                // 120000 ms in total with 1000 ms ticks: the first tick shows about "(120s)", and
                // later ticks show the seconds left truncated by integer division, e.g. 119500 ms
                // gives "(119s)".
                time = new TimeCount(120000, 1000);
                time.start();
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(respBean.getMsg()) ? respBean.getMsg() : "发送成功");
            } else if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                ToastUtils.showCenterToast4Api(respBean.getMsg());
            }
        } else if (type.equals("forget_pay_password")) {
            if (respBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // Closes the screen only after the server has accepted the new password.
                finish();
            } else if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                ToastUtils.showCenterToast4Api(respBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_verification_code, R.id.btn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_verification_code:
                showProgressDialog();
                Map<String, String> params1 = new HashMap<>();
                params1.put("phone", mTvPhone.getText().toString());
                NetworkUtils.postData(params1, getPresenter(), "send_sms");
                break;
            case R.id.btn_modify:
                // Checks run in the order code, password, confirmation, match; the first failure
                // toasts and returns before any dialog or request.
                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新的支付密码");
                    return;
                }
                if (EmptyUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请再次输入以确认");
                    return;
                }
                if (!mEtPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;
                }
                showProgressDialog();
                Map<String, String> params2 = new HashMap<>();
                params2.put("code", mEtVerificationCode.getText().toString());
                params2.put("pay_password", mEtPassword.getText().toString());
                params2.put("pay_password_twice", etPasswordAgain.getText().toString());
                // The tag must match the string getZmrInfoSuccess compares against for the result
                // to reach its branch.
                NetworkUtils.postData(params2, getPresenter(), "forget_pay_password");
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The label field may already be null when a tick arrives late, for example after the
            // binding has cleared it, so each callback checks first.
            if (null != mTvVerificationCode) {
                mTvVerificationCode.setText("重新发送");
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.app_main));
                // Re-enables taps so the user can request a new code.
                mTvVerificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != mTvVerificationCode) {
                // Kept unclickable for the whole countdown, so another SMS cannot be requested
                // until onFinish runs.
                mTvVerificationCode.setClickable(false);
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.color_99));
                mTvVerificationCode.setText("(" + millisUntilFinished / 1000 + "s)");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the screen is gone; time stays null if no code was ever sent.
        if (time != null) {
            time.cancel();
        }
    }
}
