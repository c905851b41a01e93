/*
 * Lets the user change the payment password in two server round trips. A tap on modify checks that
 * all three inputs are filled and that the two new entries match, keeps the new values in fields,
 * and posts the old password under the check_code flag. The reply arrives in getZmrInfoSuccess,
 * which on code 0 posts the saved values under set_pay_password; when that reply is also code 0,
 * the screen closes. The branches there match the flag strings this class passes to
 * NetworkUtils.postData.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IChangePayPswActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.ChangePayPswActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码
 */
public class ChangePayPswActivity extends BaseMvpActivity<ChangePayPswActivityPresenter> implements IChangePayPswActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText mEtNewPwdAgain;
    //密码
    private String pay_password = "";
    //密码
    private String pay_password_twice = "";

    @Override
    protected ChangePayPswActivityPresenter createPresenter() {
        return ChangePayPswActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {

        mTvTopTitle.setText("修改支付密码");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_psw;
    }

    @Override
    public void getZmrInfoSuccess(RespBean info, String method_flag) {
        // The dialog is hidden for every reply; on a successful check it is shown again at once
        // for the follow-up request.
        hideProgressDialog();
        if (method_flag.equals("check_code")) {
            if (info.getCode() == 0) {
                showProgressDialog();
                Map<Object, Object> map = new HashMap<>();
                map.put("pay_password", pay_password);
                map.put("pay_password_twice", pay_password_twice);
                NetworkUtils.postData(map, getPresenter(), "set_pay_password");
            } else {
                ToastUtils.showCenterToast4Api(info.getMsg());
            }
        } else if (method_flag.equals("set_pay_password")) {
            // A failed set_pay_password reply shows the server message, and the progress dialog has
            // already been hidden above.
            if (info.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                finish();
            } else {
                ToastUtils.showCenterToast4Api(info.getMsg());
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.btn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_modify:
                // Checks run in the order old, new, repeat, and the first empty one stops with its
                // own toast; length is not checked.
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
                // This is an exact string match, so "abc" and "abc " differ and a trailing space
                // gives the mismatch toast.
                if (mEtNewPwd.getText().toString().equals(mEtNewPwdAgain.getText().toString())) {
                    // Saving the new values lets the set_pay_password request in getZmrInfoSuccess
                    // send them after the asynchronous check, without reading the inputs again.
                    pay_password = mEtNewPwd.getText().toString();
                    pay_password_twice = mEtNewPwdAgain.getText().toString();
                    showProgressDialog();
                    Map<Object, Object> map = new HashMap<>();
                    // Type "2" goes with the old password here, while CheckPwdActivity sends type
                    // "1" under the same check_code flag.
                    map.put("type", "2");
                    map.put("password", mEtOldPwd.getText().toString());
                    NetworkUtils.postData(map, getPresenter(), "check_code");

                } else {
                    ToastUtils.showCenterToast4Api("两次密码不相同，请重新输入");
                }

                break;
        }
    }

}
