/*
 * startActivity passes a channel and a product as JSON. initViews parses the product and puts its
 * name in the title. A tap on next checks the three inputs and posts them under the tag
 * "card_detail". getCommonInfo hides the dialog. On success it opens the QR screen for sub_url, or
 * a web view for url. Otherwise it shows a toast.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CardIndexBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Applying for a card for someone else: their name, phone and ID number go to "Card/card_detail"
 * with my referral code; the answer opens the application link as CardDetailActivity does.
 */
public class CardElseActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    TextView tvTopTitle;
    EditText etName;
    EditText etPhone;
    EditText etCode;

    /**
     * Passed through unchanged as the "channel" request value.
     */
    private String mChannel;
    /**
     * Null when the code cannot parse the JSON. The title then stays unset, and next does nothing.
     */
    private CardIndexBean.CardIndexListInfoBean mBean;

    public static void startActivity(Context context, String channel, String json) {
        Intent intent = new Intent(context, CardElseActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_else;
    }

    @Override
    protected void initViews() {
        // Both buttons share onClick, which dispatches by view id.
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        findViewById(R.id.rb_next).setOnClickListener(this::onClick);
        tvTopTitle = findViewById(R.id.tv_top_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        mChannel = getIntent().getStringExtra("channel");
        mBean = GsonUtils.jsonToBean(getIntent().getStringExtra("json"), CardIndexBean.CardIndexListInfoBean.class);
        if (mBean != null) {
            tvTopTitle.setText(mBean.getName());
        }
    }

    @Override
    public void getCommonInfo(String response, String tag) {
        hideProgressDialog();
        if (TextUtils.equals(tag, "card_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // sub_url wins over url. If both are empty, a successful reply only hides the
                // dialog.
                if (!TextUtils.isEmpty(bean.getSub_url())) {
                    // The QR screen is titled with the current title text, which is the product
                    // name whenever mBean was parsed.
                    CardQrCodeActivity.startActivity(this, tvTopTitle.getText().toString().trim(), bean.getSub_url());
                } else if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebviewActivity.startActivity(this, bean.getUrl());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Used when the reply cannot be parsed or carries no message.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String msg) {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rb_next && mBean != null) {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            // The inputs are trimmed first, so whitespace-only input counts as empty. For example,
            // a name of "  " becomes "" and triggers this toast.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showCenterToast4Api("请填写申请人信息");
                return;
            }
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            // "cid" is the product's id. The ID number typed into etCode goes out as "card_id".
            map.put("cid", mBean.getId());
            map.put("username", name);
            map.put("share_code", mBean.getShare_code());
            map.put("phone", phone);
            map.put("card_id", code);
            map.put("channel", mChannel);
            // The tag "card_detail" must match the check in getCommonInfo, or the reply is
            // ignored.
            NetworkUtils.postData(map, getPresenter(), "card_detail", "Card");
        }
    }
}
