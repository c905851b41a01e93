/*
 * Collects a real name and an ID card number, rejects either one when it is blank after trimming,
 * and posts both under the tag "user_verify" through the shared CommonPresenter. The answer comes
 * back to getCommonInfo, which hides the progress dialog shown before the request. On success it
 * posts UserVerifyEvent on the default EventBus and closes; otherwise it toasts the server's
 * message.
 */
package com.alritia.group.view.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.event.UserVerifyEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份验证: the user confirms the real name and ID card number before the wallet opens. A success
 * posts UserVerifyEvent, so the earnings page checks again.
 */
public class UserVerifyActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;

    /**
     * Launches with no extras, since the screen needs nothing from its caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserVerifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_verify;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("身份验证");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // The dialog is hidden before the tag check, so any answer ends the wait, but only a
        // "user_verify" reply is parsed.
        hideProgressDialog();
        if (tag.equals("user_verify")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                ToastUtils.showCenterToast4Api("验证成功");
                // Posted before finish, so listeners re-check the verification state while this
                // screen closes.
                EventBus.getDefault().post(new UserVerifyEvent());
                finish();
            } else {
                // A null bean from unparseable JSON and a failed reply without a message both fall
                // through to the same toast.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_confirm:
                // The name is checked first, so with both fields blank only the name prompt shows;
                // the request goes out only when both checks pass.
                if (EmptyUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入真实姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入身份证号");
                    return;
                }
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                // The values sent are the trimmed texts, so " abc " in the field is sent as "abc".
                map.put("true_name", etName.getText().toString().trim());
                map.put("card_id", etIdCard.getText().toString().trim());
                NetworkUtils.postData(map, getPresenter(), "user_verify");
                break;
            default:
                break;
        }
    }
}
