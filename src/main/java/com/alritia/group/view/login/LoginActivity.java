/*
 * Logs the user in by phone and password. onViewClicked checks the input and posts it under tag
 * "login", and the reply arrives in getZmrInfoSuccess. The same click handler also opens the
 * register and forgotten-password screens.
 */
package com.alritia.group.view.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ILoginActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.LoginSuccessEvent;
import com.alritia.group.presenter.LoginActivityPresenter;
import com.alritia.group.util.CheckUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginActivityPresenter> implements ILoginActivityContract.IPoetryView {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginActivityPresenter createPresenter() {
        return LoginActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
    }

    /**
     * A success needs code 0 and a token; on success the login data is stored, LoginSuccessEvent
     * is posted and MainActivity opens. Otherwise the backend's message is shown and the screen
     * stays.
     */
    @Override
    public void getZmrInfoSuccess(RespBean data, String type) {
        // Dismisses the dialog that the login tap shows before posting, for any tag.
        hideProgressDialog();
        if (type.equals("login")) {
            if (data.getCode() == 0 && EmptyUtils.isNotEmpty(data.getToken())) {
                // These values are stored before LoginSuccessEvent is posted, so a subscriber that
                // reads these keys when the event arrives finds the new values.
                SPUtils.getInstance().putString("token", data.getToken());
                SPUtils.getInstance().putString("key_phone", data.getPhone());
                // put is used rather than putString, so the stored type follows the type that
                // getVerify returns.
                SPUtils.getInstance().put("key_verify", data.getVerify());
                SPUtils.getInstance().putString("user_visitor", data.getVisitor());
                SPUtils.getInstance().putString("user_hide_info", data.getHide_info());
                SPUtils.getInstance().putString("user_header", data.getAvatar());
                SPUtils.getInstance().putString("key_true_name", data.getTrue_name());
                EventBus.getDefault().post(new LoginSuccessEvent());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.rb_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_login:
                // The checks run in order and stop at the first failure: empty phone, then a
                // length other than 11 or CheckUtils rejecting the number, then an empty password.
                if (EmptyUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }

                // A 10-character entry fails here on length before CheckUtils is asked. An
                // 11-character entry still needs isPhone to accept it.
                if (!TextUtils.isEmpty(mEtUsername.getText().toString()) && mEtUsername.getText().toString().length() == 11) {
                    if (!CheckUtils.isPhone(mEtUsername.getText().toString())) {
                        ToastUtils.showCenterToast4Api("手机号格式有误");
                        return;
                    }
                } else {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }

                if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入密码");
                    return;
                }

                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("phone", mEtUsername.getText().toString().trim());
                // The password is sent untrimmed, unlike the phone, so leading and trailing spaces
                // are part of it.
                params.put("password", etPassword.getText().toString());
                // The reply is handled in getZmrInfoSuccess under the tag "login".
                NetworkUtils.postData(params, getPresenter(), "login");
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }
}
