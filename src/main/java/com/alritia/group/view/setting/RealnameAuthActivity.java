/*
 * The confirm tap checks the three fields, then posts "real_auth" with them and the referrer code
 * taken from the starting intent. The reply reaches getZmrInfoSuccess, which on success stores the
 * verified flag and the entered name in SPUtils and closes the screen; otherwise it toasts the
 * server's message if one came back.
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
import com.alritia.group.contract.IRealnameActivityUploadContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.RealnameAuthActivityUploadPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证: real name, ID card and settlement card, sent with the referrer code confirmed on the
 * guide screen. A success marks the user verified.
 */
public class RealnameAuthActivity extends BaseMvpActivity<RealnameAuthActivityUploadPresenter> implements IRealnameActivityUploadContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_id)
    EditText etBankId;

    /**
     * Null when the caller passed none; it is then sent as an empty string.
     */
    private String shareCode;

    public static void startActivity(Context context, String shareCode) {
        Intent intent = new Intent(context, RealnameAuthActivity.class);
        intent.putExtra("share_code", shareCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth;
    }

    @Override
    protected RealnameAuthActivityUploadPresenter createPresenter() {
        return RealnameAuthActivityUploadPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("实名认证");
        shareCode = getIntent().getStringExtra("share_code");
    }

    @Override
    public void getZmrInfoSuccess(RespBean data, String tag) {
        hideProgressDialog();
        if (tag.equals("real_auth")) {
            // Code 0 is the only success value checked here.
            if (data.getCode() == 0) {
                SPUtils.getInstance().put("key_verify", true);
                // The name saved is the one still in the input field, trimmed, not a value from
                // the reply.
                SPUtils.getInstance().putString("key_true_name", etName.getText().toString().trim());
                ToastUtils.showCenterToast4Api("认证成功");
                finish();
            } else {
                // A failure without a message shows nothing beyond closing the dialog.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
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
                // Fields are checked in screen order and the first empty one stops the submit with
                // its own prompt; only emptiness is tested, not format.
                if (EmptyUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入真实姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入身份证号");
                    return;
                }
                if (EmptyUtils.isEmpty(etBankId.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入结算银行卡号");
                    return;
                }
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                // A missing code is sent as an empty string so the key is always present.
                map.put("share_code", shareCode == null ? "" : shareCode);
                // Values are trimmed the same way as in the checks, so what passed the check is
                // what is sent.
                map.put("true_name", etName.getText().toString().trim());
                map.put("card_id", etIdCard.getText().toString().trim());
                map.put("bank_id", etBankId.getText().toString().trim());
                // Unlike the wallet and refund screens, this call passes only a tag, with no
                // second name.
                NetworkUtils.postData(map, getPresenter(), "real_auth");
                break;
            default:
                break;
        }
    }
}
