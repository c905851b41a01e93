/*
 * Drives a phone-number registration screen. The user enters a phone number, requests an SMS code,
 * types the code and a password, may add a recommendation code, and ticks the agreement before
 * submitting. Each network call goes through NetworkUtils.postData with the presenter and a type
 * string ("send_sms", "boss_info", "reg" or "reg_visitor"). The reply comes back to
 * getZmrInfoSuccess, which branches on that same string. The three input fields and
 * is_agree_privacy are read by setOkEnabled, which only recolours the confirm button, and by the
 * click handler, which re-checks every rule itself. The SMS countdown is created on a successful
 * send and cancelled in onDestroy.
 */
package com.alritia.group.view.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IRegisterActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.RegisterActivityPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CheckUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.TextViewUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseMvpActivity<RegisterActivityPresenter> implements IRegisterActivityContract.IPoetryView {


    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;
    @BindView(R.id.et_recommendation_code)
    EditText mEtRecommendationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_openEyes)
    ImageView mIvOpenEyes;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.rl_privacy)
    RelativeLayout mRlPrivacy;
    @BindView(R.id.iv_agree_privacy)
    ImageView ivAgreePrivacy;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.container)
    ConstraintLayout mContainer;
    /**
     * Shared transformation instances that the eye icon swaps onto the password field: hideMethod
     * shows plain text and method masks it.
     */
    HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    TransformationMethod method = PasswordTransformationMethod.getInstance();
    /**
     * When true, the next eye-icon click reveals the password and clears the flag; the click after
     * that masks it again and sets the flag back.
     */
    private boolean isShowPwd = true;
    /**
     * Countdown for the SMS button. It stays null until the first successful send, which is why
     * onDestroy checks it.
     */
    private TimeCount time;
    /**
     * Flipped only by tapping the agreement icon or text; both setOkEnabled and the confirm
     * handler require it to be true.
     */
    private boolean is_agree_privacy = false;
    /**
     * Support-chat helper, set in initKfHelper during initViews and later handed to initSdk once
     * the storage permission is granted.
     */
    private KfStartHelper helper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterActivityPresenter createPresenter() {
        return RegisterActivityPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_gray_bg));
        StatusBarUtil.setStatusBarLightMode(this, true);

        // Runs during view setup so that helper is already set before any tap on the
        // contact-service view can reach initSdk.
        initKfHelper();

        // LinkMovementMethod lets the anchor links in the agreement text receive taps; without it
        // the links would be drawn but would not respond.
        mTvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the agreement sentence as HTML with two anchors. The listener receives the tapped
        // anchor's address and compares it with the same two strings to pick the page title for
        // WebviewActivity; any other address is ignored.
        mTvPrivacy.setText(TextViewUtils.getClickableHtml(String.format("我已阅读并同意<font color=#006837><a href='%s'>《云桥授权服务商合作协议》</a></font><font color=#006837>、<a href='%s'>《云桥隐私保护政策》</a></font>", "http://web.example/txt.php?id=1", "http://web.example/txt.php?id=2"), new TextViewUtils.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                if (TextUtils.equals("http://web.example/txt.php?id=1", url)) {
                    WebviewActivity.startActivity(RegisterActivity.this, url, "云桥授权服务商合作协议");
                } else if (TextUtils.equals("http://web.example/txt.php?id=2", url)) {
                    WebviewActivity.startActivity(RegisterActivity.this, url, "云桥隐私保护政策");
                }
            }
        }));

        // When the recommendation-code field loses focus while it holds text, the trimmed code is
        // sent as share_code under type "boss_info", and the boss_info branch of getZmrInfoSuccess
        // shows the result. Gaining focus, or leaving with an empty field, does nothing.
        mEtRecommendationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (EmptyUtils.isNotEmpty(mEtRecommendationCode.getText().toString())) {
                        showProgressDialog();
                        Map<String, String> params = new HashMap<>();
                        params.put("share_code", mEtRecommendationCode.getText().toString().trim());
                        NetworkUtils.postData(params, getPresenter(), "boss_info");
                        return;
                    }
                }
            }
        });

        // Each of the three text watchers recolours the confirm button on every edit, so its look
        // tracks the username, code and password fields.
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

        etPassword.addTextChangedListener(new TextWatcher() {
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
        // Sets the initial colour before any typing. is_agree_privacy is still false at this
        // point, so the dimmed app_main_50 colour is always applied here.
        setOkEnabled();
    }

    /**
     * Changes only the confirm button's background colour, never whether it can be tapped. The
     * colour is app_main when the trimmed username, code and password are all non-empty and the
     * agreement is ticked, and app_main_50 otherwise. For example, a password made only of spaces
     * trims to empty and keeps the dimmed colour. Tapping the dimmed button still runs the full
     * checks in onViewClicked.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(mEtUsername.getText().toString().trim()) && !TextUtils.isEmpty(mEtVerificationCode.getText().toString().trim()) && !TextUtils.isEmpty(etPassword.getText().toString().trim()) && is_agree_privacy) {
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        } else {
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
        }
    }

    /**
     * Drives the SMS button's label during the 60-second wait that getZmrInfoSuccess starts. The
     * null checks cover callbacks that arrive after the button field has been cleared, as unbind
     * does.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button tappable again and relabels it for a resend.
            if (null != rb_verification_code) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
                rb_verification_code.setTextColor(AppUtils.getColor(R.color.app_main));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != rb_verification_code) {
                // Integer division truncates the remaining time, so 45,300 ms left is shown as
                // "45s".
                rb_verification_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    public void getZmrInfoSuccess(RespBean data, String type) {
        // Every request is preceded by showProgressDialog, so the dialog is hidden first, whatever
        // the type or result.
        hideProgressDialog();

        // type is the string that was passed to NetworkUtils.postData with the request. Code 0
        // means success in every branch, and a type not listed here shows nothing.
        if (type.equals("send_sms")) {
            if (data.getCode() == 0) {
                ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(data.getMsg()) ? data.getMsg() : "发送成功");
                if (null != rb_verification_code) {
                    // Blocks further sends while the countdown runs. TimeCount.onFinish restores
                    // the button after 60000 ms, with a tick every 1000 ms in between.
                    rb_verification_code.setClickable(false);
                    rb_verification_code.setTextColor(AppUtils.getColor(R.color.c_999999));
                }
                time = new TimeCount(60000, 1000);
                time.start();
            } else {
                if (EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        } else if (type.equals("reg") || type.equals("reg_visitor")) {
            if (data.getCode() == 0) {
                ToastUtils.showCenterToast4Api("注册成功");
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }

            }
        } else if (type.equals("boss_info")) {
            // Code 0 alone is not enough: an empty boss_name is treated as a wrong recommendation
            // code. Otherwise the name, phone and code are shown in a dialog whose only button
            // just dismisses it.
            if (data.getCode() == 0) {
                String boss_name = data.getBoss_name();
                String boss_phone = data.getBoss_phone();
                String boss_code = data.getBoss_code();
                String bossInfo = "推荐人姓名：" + boss_name + "\n推荐人手机号：" + boss_phone + "\n推荐码：" + boss_code;
                if (EmptyUtils.isNotEmpty(boss_name)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(bossInfo);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                } else {
                    ToastUtils.showCenterToast4Api("推荐码填写错误");
                }
            } else {
                if (EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    /**
     * Binds the support helper to this activity and sets RequestUrl's base address; this must
     * happen before initSdk is used.
     */
    private void initKfHelper() {
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);

        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST); // 服务器地址
    }

    /**
     * 初始化客服会话，传入用户名和用户Id
     */
    private void initSdk(KfStartHelper helper) {
        // Passes the access id plus the user name and id from CommonUtils. It is called only from
        // the permission callback in onViewClicked.
        helper.initSdkChat("YOUR_KF_ACCESS_ID", CommonUtils.getKfUserName(), CommonUtils.getKfUserId());
    }

    @OnClick({R.id.iv_back, R.id.rb_verification_code, R.id.rb_confirm, R.id.iv_openEyes, R.id.iv_agree_privacy, R.id.tv_privacy, R.id.tv_contact_service})
    public void onViewClicked(View view) {
        // Every bound click arrives here through the binding class, which debounces repeated taps.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_verification_code:
                // An empty entry gets its own prompt before the format check below.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }

                // The number must be exactly 11 characters long and must pass CheckUtils.isPhone.
                // A 10-character entry fails the length test and gets the same format message as
                // one that isPhone rejects. The untrimmed text is measured, so a trailing space
                // makes an 11-digit number fail.
                if (!TextUtils.isEmpty(mEtUsername.getText().toString()) && mEtUsername.getText().toString().length() == 11) {
                    if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                        ToastUtils.showCenterToast4Api("手机号格式有误");
                        return;
                    }
                } else {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("phone", mEtUsername.getText().toString());
                NetworkUtils.postData(params, getPresenter(), "send_sms");
                break;
            case R.id.rb_confirm:

                // Checks run in a fixed order and stop at the first failure: phone present, code
                // present, password present, phone format, agreement ticked. The progress dialog
                // is shown only after all of them pass.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }

                if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }

                if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入密码");
                    return;
                }

                if (!TextUtils.isEmpty(mEtUsername.getText().toString()) && mEtUsername.getText().toString().length() == 11) {
                    if (!com.alritia.group.util.CheckUtils.isPhone(mEtUsername.getText().toString())) {
                        ToastUtils.showCenterToast4Api("手机号格式有误");
                        return;
                    }
                } else {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }

                if (!is_agree_privacy) {
                    ToastUtils.showCenterToast4Api("请先阅读并同意以上协议");
                    return;
                }

                showProgressDialog();
                // The trimmed phone number is the SPUtils key for the local deregistered mark, and
                // a missing key reads as false.
                String trim = mEtUsername.getText().toString().trim();
                // 已注销的手机号在本地有标记
                Object userIsReject = SPUtils.getInstance().get(trim, false);
                boolean f = (boolean) userIsReject;
                if (f) {
                    // A marked number never reaches the server: after a one-second delay the
                    // dialog is hidden and a toast says the number can no longer be used.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            ToastUtils.showCenterToast4Api("此手机号已注销,无法继续使用");
                        }
                    }, 1000);
                } else {
                    Map<String, String> regMap = new HashMap<>();
                    String et_recommendation_code = mEtRecommendationCode.getText().toString().trim();
                    // A recommendation code selects type "reg" and adds boss_code. Without one,
                    // the request is sent as "reg_visitor" with the extra "Api" argument to
                    // postData. Both replies are handled by the same branch of getZmrInfoSuccess.
                    if (!TextUtils.isEmpty(et_recommendation_code)) {
                        regMap.put("phone", trim);
                        regMap.put("code", mEtVerificationCode.getText().toString());
                        regMap.put("boss_code", et_recommendation_code);
                        regMap.put("password", etPassword.getText().toString());
                        NetworkUtils.postData(regMap, getPresenter(), "reg");
                    } else {
                        regMap.put("phone", trim);
                        regMap.put("code", mEtVerificationCode.getText().toString());
                        regMap.put("password", etPassword.getText().toString());
                        NetworkUtils.postData(regMap, getPresenter(), "reg_visitor", "Api");
                    }
                }
                break;

            case R.id.iv_openEyes:

                // The icon, the transformation method and the flag change together. After either
                // swap the cursor is placed after the last character, for example at index 8 for
                // an 8-character password.
                if (isShowPwd) {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_open);
                    etPassword.setTransformationMethod(hideMethod);
                    isShowPwd = false;
                } else {
                    mIvOpenEyes.setImageResource(R.mipmap.ic_eyes_close);
                    etPassword.setTransformationMethod(method);
                    isShowPwd = true;
                }
                int index = etPassword.getText().toString().length();
                etPassword.setSelection(index);

                break;

            case R.id.iv_agree_privacy:
            case R.id.tv_privacy:
                // Tapping either the tick icon or the agreement text flips the flag. The button
                // colour is then refreshed.
                is_agree_privacy = !is_agree_privacy;
                if (is_agree_privacy) {
                    ivAgreePrivacy.setImageResource(R.mipmap.ic_confirm);
                } else {
                    ivAgreePrivacy.setImageResource(R.mipmap.ic_confirm_nor);
                }
                setOkEnabled();
                break;

            case R.id.tv_contact_service:
                // The chat session starts only after the storage permission is granted; if it is
                // refused, nothing further happens here.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                },  Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the screen is gone. time is
        // still null if no code was ever sent successfully.
        if (null != time) time.cancel();
    }
}
