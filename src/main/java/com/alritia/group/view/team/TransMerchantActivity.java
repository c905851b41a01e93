/*
 * Moves one merchant to another team member, who is named by share code. startActivity passes the
 * merchant id and the merchant's CommonBean as JSON. initViews reads both, shows the username and
 * wires the back and confirm buttons. Confirm rejects an empty code, then posts id and share_code
 * under the tag shop_trans to the Team module. getCommonInfo closes the screen on success or shows
 * the server's message.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户转移: hands one merchant (with its SNs) to a member of the user's team, named by the member's share code.
 */
public class TransMerchantActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private EditText etShareCode;
    /**
     * Merchant id from the Intent, sent as "id" when the user confirms.
     */
    private String mId = "";

    public static void startActivity(Context context, String id, CommonBean data) {
        Intent intent = new Intent(context, TransMerchantActivity.class);
        intent.putExtra("id", id);
        // The bean travels as a JSON string under "json" and is parsed back in initViews. Both
        // sides must use the same key and the CommonBean type.
        intent.putExtra("json", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_merchant;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_top_title)).setText("商户转移");
        // data is null-checked, so when jsonToBean returns null the name view keeps its layout
        // text.
        CommonBean data = GsonUtils.jsonToBean(getIntent().getStringExtra("json"), CommonBean.class);
        if (data != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(data.getUsername());
        }
        etShareCode = findViewById(R.id.et_share_code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rb_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so a code of only spaces counts as empty and is
                // rejected with a toast before any request is sent.
                String code = etShareCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showCenterToast4Api("请输入接收人推荐码");
                    return;
                }
                // The dialog stays up until getCommonInfo hides it, whatever the outcome.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("id", mId);
                map.put("share_code", code);
                NetworkUtils.postData(map, getPresenter(), "shop_trans", "Team");
            }
        });
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        if (type.equals("shop_trans")) {
            // The answer is read as a BaseBean, since only the success flag and msg are used.
            BaseBean bean = GsonUtils.jsonToBean(result, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                ToastUtils.showCenterToast4Api("商户转移成功");
                // The screen closes without returning a result; the caller learns nothing through
                // this path.
                finish();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }
}
