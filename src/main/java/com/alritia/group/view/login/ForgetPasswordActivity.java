/*
 * Lets a user reset the login password by phone number. Four text fields feed setOkEnabled, which
 * recolors the confirm button. onViewClicked checks the input and posts either a "send_sms" or a
 * "forget" request map through NetworkUtils with the presenter. The presenter answers in
 * getZmrInfoSuccess, where the same type string decides whether to start the 60-second resend
 * countdown or close the screen. TimeCount drives the label and clickability of the
 * verification-code button and is cancelled in onDestroy. The contact-service link asks for
 * storage permission before starting the chat SDK that initViews prepares.
 */
package com.alritia.group.view.login;

import android.Manifest;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IForgetPasswordActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ForgetPasswordActivityPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CheckUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码页面
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordActivityPresenter> implements IForgetPasswordActivityContract.IPoetryView {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_openEyes)
    ImageView mIvOpenEyes;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;
    @BindView(R.id.iv_eyes_two)
    ImageView ivEyesTwo;
    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;
    //明文密码
    HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    //暗文密码
    TransformationMethod method = PasswordTransformationMethod.getInstance();
    /**
     * True while the first password field is masked, so the next eye tap reveals it; each tap on
     * that eye flips the value.
     */
    private boolean isShowPwd = true;
    /**
     * Same meaning as isShowPwd, but for the confirmation password field and its eye icon.
     */
    private boolean isShowPwdTwo = true;
    /**
     * Resend countdown. A new one is created on each successful send and cancelled in onDestroy,
     * so its callbacks stop once the screen is gone.
     */
    private TimeCount time;
    /**
     * Chat helper bound to this activity in initKfHelper and used later by initSdk, once the
     * storage permission is granted.
     */
    private KfStartHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordActivityPresenter createPresenter() {
        return ForgetPasswordActivityPresenter.getInstance();
    }

    /**
     * Called by the base activity to build the screen. It styles the status bar, prepares the chat
     * helper, attaches a watcher to each of the four inputs and then paints the confirm button
     * once for the empty form.
     */
    @Override
    protected void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_gray_bg));
        StatusBarUtil.setStatusBarLightMode(this, true);
        //初始化客服
        initKfHelper();

        // Each watcher reruns setOkEnabled on every text change, so the button color follows the
        // current contents of all four fields.
        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置确认按钮状态
        setOkEnabled();
    }

    /**
     * 设置确认按钮状态
     */
    private void setOkEnabled() {
        // Values are trimmed here, so text made only of spaces counts as empty for the color,
        // while the confirm handler checks the untrimmed text.
        String userName = mEtUsername.getText().toString().trim();
        String verifyCode = mEtVerificationCode.getText().toString().trim();
        String pwd = mEtPassword.getText().toString().trim();
        String pwdTwice = etPasswordTwo.getText().toString().trim();
        // Only the background color changes (full main color when all four fields have text, the
        // 50% shade otherwise). The button stays clickable either way, and onViewClicked repeats
        // the checks with messages.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdTwice)) {
            //设置确认按钮背景颜色
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        } else {
            //设置确认按钮背景颜色
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
        }
    }

    /**
     * Handles presenter replies. type is the string passed to NetworkUtils.postData, and code 0
     * means success. The progress dialog is hidden first, whatever the outcome.
     */
    @Override
    public void getZmrInfoSuccess(RespBean baseInfo, String type) {
        hideProgressDialog();
        if (type.equals("send_sms")) {
            //获取验证码
            if (baseInfo.getCode() == 0) {
                // Shows the server message when there is one, otherwise a default "sent" text.
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(baseInfo.getMsg()) ? baseInfo.getMsg() : "发送成功");
                //验证码获取成功之后，按钮置灰不可点击，开始倒计时
                if (rb_verification_code != null) {
                    rb_verification_code.setClickable(false);
                    rb_verification_code.setTextColor(AppUtils.getColor(R.color.c_999999));
                }
                //启动计时器
                time = new TimeCount(60000, 1000);
                time.start();
            } else {
                // On failure a toast appears only if the server sent a message; an empty message
                // gives no feedback.
                if (EmptyUtils.isNotEmpty(baseInfo.getMsg())) {
                    ToastUtils.showCenterToast4Api(baseInfo.getMsg());
                }
            }

        } else if (type.equals("forget")) {
            //忘记密码
            if (baseInfo.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // Closes the screen after a successful reset, returning to whatever screen opened
                // it.
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(baseInfo.getMsg())) {
                    ToastUtils.showCenterToast4Api(baseInfo.getMsg());
                }
            }
        }
    }

    //初始化客服
    private void initKfHelper() {
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);
        // Sets the request base used by the chat SDK before it is started from the contact link.
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    /**
     * One handler serves all six clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_contact_service, R.id.iv_back, R.id.rb_confirm, R.id.iv_openEyes, R.id.iv_eyes_two, R.id.rb_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_service:
                // The SDK starts only in the success callback. If the permission is refused,
                // nothing happens here.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_confirm:
                // The emptiness checks run in field order, so only the first missing field is
                // reported and no request is sent.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新的登录密码");
                    return;
                }
                if (EmptyUtils.isEmpty(etPasswordTwo.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请再次输入以确认");
                    return;
                }
                // The number must be exactly 11 characters before the pattern check in
                // CheckUtils.isPhone. For example, a 10-digit entry stops here.
                if (TextUtils.isEmpty(mEtUsername.getText().toString()) || mEtUsername.getText().toString().length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                } else if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                // Compares the untrimmed strings, so "abc " and "abc" count as different.
                if (!mEtPassword.getText().toString().equals(etPasswordTwo.getText().toString())) {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;
                } else {
                    showProgressDialog();
                    String pTel = mEtUsername.getText().toString().trim();

                    //账号是否已注销
                    Boolean isBindingTel = (Boolean) SPUtils.getInstance().get(pTel, false);
                    if (isBindingTel) {
                        // The dialog stays up for one second before the refusal toast, and the
                        // return below skips the network request.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                ToastUtils.showCenterToast4Api("此手机号已注销,无法继续使用");
                            }
                        }, 1000);
                        return;
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("phone", pTel);
                    map.put("code", mEtVerificationCode.getText().toString());
                    map.put("password", mEtPassword.getText().toString());
                    map.put("password_twice", etPasswordTwo.getText().toString());
                    // The reply comes back through getZmrInfoSuccess with type "forget".
                    NetworkUtils.postData(map, getPresenter(), "forget");
                }
                break;
            case R.id.iv_openEyes:
            {
                // Swaps between showing the text (hideMethod) and masking it (method), with a
                // matching eye icon.
                if (isShowPwd) {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_open);
                    mEtPassword.setTransformationMethod(hideMethod);//显示密码
                    isShowPwd = false;
                } else {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_close);
                    mEtPassword.setTransformationMethod(method);//隐藏密码
                    isShowPwd = true;
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                mEtPassword.setSelection(mEtPassword.getText().toString().length());
            }
                break;
            case R.id.iv_eyes_two:
            {
                if (isShowPwdTwo) {
                    ivEyesTwo.setImageResource(R.mipmap.ic_eyes_open);
                    etPasswordTwo.setTransformationMethod(hideMethod);//显示密码
                    isShowPwdTwo = false;
                } else {
                    ivEyesTwo.setImageResource(R.mipmap.ic_eyes_close);
                    etPasswordTwo.setTransformationMethod(method);//隐藏密码
                    isShowPwdTwo = true;
                }
                etPasswordTwo.setSelection(etPasswordTwo.getText().toString().length());
            }
                break;
            case R.id.rb_verification_code:
                // Requesting a code needs only the phone number, which goes through the same
                // empty, length and pattern checks as the confirm path.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtUsername.getText().toString()) || mEtUsername.getText().toString().length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                } else if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", mEtUsername.getText().toString());
                    // The reply comes back through getZmrInfoSuccess with type "send_sms", which
                    // starts the countdown on success.
                    NetworkUtils.postData(map, getPresenter(), "send_sms");
                }

                break;
        }
    }

    /**
     * 开始初始化Sdk 初始化服务
     */
    private void initSdk(KfStartHelper helper) {
        // Starts the chat session with the user name and id supplied by CommonUtils.
        helper.initSdkChat("YOUR_KF_APP_KEY", CommonUtils.getKfUserName(), CommonUtils.getKfUserId());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from running against this activity after
        // it is destroyed.
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * millisInFuture is the total duration and countDownInterval is the time between onTick
         * calls, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The null check skips the update when the view field has already been cleared by
            // unbinding.
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                // Replaces the countdown label with the resend text and restores the main color
                // that was greyed out when sending succeeded.
                rb_verification_code.setText("重新发送");
                rb_verification_code.setTextColor(AppUtils.getColor(R.color.app_main));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates the remaining time, so 42800 ms left shows "42s".
            if (rb_verification_code != null)
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
