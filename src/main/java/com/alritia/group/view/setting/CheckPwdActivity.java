/*
 * Asks for the login password before another settings screen opens. initViews reads the "route"
 * extra, and confirm posts the password under check_code with type "1". A code-0 reply in
 * getZmrInfoSuccess passes ChangePhoneActivity or ChangeDebitCardActivity to
 * ActivityTool.skipActivity, depending on that route, then finishes. The eye icon and the prompt
 * text both toggle whether the input is masked.
 */
package com.alritia.group.view.setting;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICheckPswActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.CheckPswActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证登录密码
 */

public class CheckPwdActivity extends BaseMvpActivity<CheckPswActivityPresenter> implements ICheckPswActivityContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_change_pay_pwd)
    TextView mTvChangePayPwd;
    @BindView(R.id.tv_password)
    EditText etPassword;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    /**
     * Null when no "route" extra is given.
     */
    private String next_step;

    /**
     * Two shared transformation instances: hideMethod shows the text plainly, and method masks it.
     */
    HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
    TransformationMethod method = PasswordTransformationMethod.getInstance();
    /**
     * Starts false, so the first tap switches to plain text and the open-eye icon.
     */
    private boolean isShowPwd = false;

    @Override
    protected CheckPswActivityPresenter createPresenter() {
        return CheckPswActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            next_step = getIntent().getStringExtra("route");
        }
        mTvTopTitle.setText("登录验证密码");
        mTvChangePayPwd.setText("请输入登录密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_pwd;
    }

    @Override
    public void getZmrInfoSuccess(RespBean info, String method_flag) {
        // No progress dialog is shown for this request, so none is hidden here; a failed check
        // shows the server message and keeps the screen open.
        if (method_flag.equals("check_code")) {
            if (info.getCode() == 0) {
                // The constants are compared on the left, so a null route causes no error; any
                // other route finishes without opening a screen.
                if ("change_phone".equals(next_step)) {
                    ActivityTool.skipActivity(this, ChangePhoneActivity.class);
                } else if ("change_debit_card".equals(next_step)) {
                    ActivityTool.skipActivity(this, ChangeDebitCardActivity.class);

                }
                finish();
            } else {
                ToastUtils.showCenterToast4Api(info.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_eyes, R.id.tv_change_pay_pwd, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The prompt text shares the eye icon's toggle.
            case R.id.tv_change_pay_pwd:
            case R.id.iv_eyes:
                isShowPwd = !isShowPwd;
                if (isShowPwd == true) {
                    ivEyes.setImageResource(R.mipmap.ic_eyes_open);
                    etPassword.setTransformationMethod(hideMethod);
                } else {
                    ivEyes.setImageResource(R.mipmap.ic_eyes_close);
                    etPassword.setTransformationMethod(method);
                }
                // Setting a transformation method resets the cursor, so it is moved back to the
                // end of the current text.
                Editable etable = etPassword.getText();
                int length = etable.toString().length();
                etPassword.setSelection(length);


                break;
            case R.id.btn_confirm:
                // Only emptiness is checked before the request is posted.
                if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入密码");
                    return;
                }
                Map<Object, Object> map = new HashMap<>();
                map.put("type", "1");
                map.put("password", etPassword.getText().toString());
                NetworkUtils.postData(map, getPresenter(), "check_code");

                break;
        }
    }
}
