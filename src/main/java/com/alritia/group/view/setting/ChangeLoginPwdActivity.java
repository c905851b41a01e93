/*
 * Changes the login password: the modify button checks the three inputs and posts them as a
 * "reset_password" request. The reply in getZmrInfoSuccess then either logs the user out and
 * closes the screen or shows the server's message.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IChangeLoginPwdActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ChangeLoginPwdActivityPresenter;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description：修改登录密码
 */
public class ChangeLoginPwdActivity extends BaseMvpActivity<ChangeLoginPwdActivityPresenter> implements IChangeLoginPwdActivityContract.IPoetryView {

    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText mEtNewPwdAgain;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected ChangeLoginPwdActivityPresenter createPresenter() {
        return ChangeLoginPwdActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("修改登录密码");
    }

    @Override
    public void getZmrInfoSuccess(RespBean pNewsJsonBean, String type) {
        // Closes the dialog opened when the request was sent, before the reply is inspected.
        hideProgressDialog();
        if (type.equals("reset_password")) {
            if (pNewsJsonBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                //退出登录操作
                CommonUtils.setLogout(this);
                finish();
            } else {
                // A failure that comes with an empty message only closes the dialog, with no
                // toast.
                if (EmptyUtils.isNotEmpty(pNewsJsonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(pNewsJsonBean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_modify://修改密码
                // The checks run in order and the first failure toasts and returns, so only one
                // message shows; e.g. an empty old password stops here even if the new ones
                // differ.
                if (EmptyUtils.isEmpty(mEtOldPwd.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入原密码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtNewPwd.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入新密码");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtNewPwdAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请再次输入新密码");
                    return;
                }
                // This is an exact string match, so a trailing space in only one field counts as a
                // mismatch.
                if (!mEtNewPwd.getText().toString().equals(mEtNewPwdAgain.getText().toString())) {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                    return;
                }
                showProgressDialog();
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("origin_password", mEtOldPwd.getText().toString());
                hashMap.put("new_password", mEtNewPwd.getText().toString());
                // The repeated password is still sent to the server even though it was already
                // matched here.
                hashMap.put("new_password_twice", mEtNewPwdAgain.getText().toString());
                NetworkUtils.postData(hashMap, getPresenter(), "reset_password");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_pwd;
    }
}
