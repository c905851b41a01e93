/*
 * Changes the account phone number using an SMS code. The old number is shown from SPUtils, and
 * tapping the code text validates the new number and posts it under send_sms. A code-0 reply
 * starts a TimeCount that locks the code text for 120 seconds. Confirm posts the number and the
 * code under set_account, and a code-0 reply calls CommonUtils.setLogout before closing. Both
 * replies come back through getZmrInfoSuccess keyed by these flag strings, and the timer is held
 * in a field so onDestroy can cancel it.
 */
package com.alritia.group.view.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IChangePhoneActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ChangePhoneActivityPresenter;
import com.alritia.group.util.CheckUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseMvpActivity<ChangePhoneActivityPresenter> implements IChangePhoneActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    private TimeCount time;

    @Override
    protected ChangePhoneActivityPresenter createPresenter() {
        return ChangePhoneActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("修改手机号");
        // Reads "key_phone" from SPUtils; if the value is absent, an empty string is shown.
        mTvOldPhone.setText(SPUtils.getInstance().getString("key_phone", ""));
    }

    @Override
    public void getZmrInfoSuccess(RespBean info, String method_flag) {
        // Hidden before branching, since both requests show the dialog before posting.
        hideProgressDialog();
        if (method_flag.equals("send_sms")) {//发送手机验证码
            if (info.getCode() == 0) {
                // A total of 120000 ms with 1000 ms ticks gives a two-minute lock, shown in whole
                // seconds.
                time = new TimeCount(120000, 1000);//构造CountDownTimer对象
                time.start();//开始计时
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(info.getMsg()) ? info.getMsg() : "发送成功");
            } else if (EmptyUtils.isNotEmpty(info.getMsg())) {
                ToastUtils.showCenterToast4Api(info.getMsg());
            }
        } else if (method_flag.equals("set_account")) {//确认提交手机验证码
            if (info.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                CommonUtils.setLogout(ChangePhoneActivity.this);
                finish();
            } else if (EmptyUtils.isNotEmpty(info.getMsg())) {
                ToastUtils.showCenterToast4Api(info.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.tv_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm only checks that both fields are filled; the length check and
                // CheckUtils.isPhone run only before a code is sent.
                if (EmptyUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新手机号码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                showProgressDialog();
                Map<Object, Object> map = new HashMap<>();
                map.put("phone", mEtPhone.getText().toString());
                map.put("code", mEtVerificationCode.getText().toString());
                NetworkUtils.postData(map, getPresenter(), "set_account");
                break;
            case R.id.tv_verification_code:
                if (EmptyUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新手机号码");
                    return;
                }
                // The length test runs before CheckUtils.isPhone, and both failures show the same
                // format toast.
                if (mEtPhone.getText().toString().length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (!CheckUtils.isPhone(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                showProgressDialog();
                Map<Object, Object> map2 = new HashMap<>();
                map2.put("phone", mEtPhone.getText().toString());
                NetworkUtils.postData(map2, getPresenter(), "send_sms");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first successful send_sms reply.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The null check covers ticks that arrive after the binding's unbind has set this
            // field to null.
            if (mTvVerificationCode != null) {
                mTvVerificationCode.setText("重新发送");
                mTvVerificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mTvVerificationCode != null) {
                // Disabling clicks on each tick keeps a new send_sms request from starting while
                // the countdown runs; onFinish turns clicks back on.
                mTvVerificationCode.setClickable(false);
                // Integer division truncates, so 45300 ms left shows "(45s)".
                mTvVerificationCode.setText("(" + millisUntilFinished / 1000 + "s)");
            }
        }
    }

}
