/*
 * Shows one card product, parsed from a JSON list item passed in the intent, with its name as the
 * title, its share image, and three actions. "Else" forwards the channel and JSON to
 * CardElseActivity, and "share" forwards the JSON to CardShareActivity. "My" opens a dialog
 * listing the user's name, phone and ID number. That dialog's next button posts these values with
 * the card id, share code and channel under "card_detail". getCommonInfo turns the reply into a
 * QR-code screen, a web page or a toast.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CardIndexBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class CardDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rb_my)
    QMUIRoundButton rbMy;
    @BindView(R.id.rb_else)
    QMUIRoundButton rbElse;
    @BindView(R.id.rb_share)
    QMUIRoundButton rbShare;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Read from the intent and forwarded both to CardElseActivity and to the "card_detail"
     * request.
     */
    private String mChannel = "";

    public static void startActivity(Context context, String channel, String json) {
        Intent intent = new Intent(context, CardDetailActivity.class);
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
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mChannel = getIntent().getStringExtra("channel");
        String json = getIntent().getStringExtra("json");

        // The buttons get listeners only when the JSON parses to a non-null bean. Otherwise none
        // is set here.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (bean != null) {
                tvTopTitle.setText(bean.getName());
                if (EmptyUtils.isNotEmpty(bean.getShare_img())) {
                    // Loads the image as a Bitmap into a SimpleTarget and sets it on ivImg by
                    // hand. A failed load shows a toast instead.
                    Glide.with(this)
                            .asBitmap()
                            .load(bean.getShare_img())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ivImg.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ToastUtils.showCenterToast4Api("图片加载失败");
                                }
                            });
                }

                rbElse.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        CardElseActivity.startActivity(CardDetailActivity.this, mChannel, json);
                    }
                });
                rbMy.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        showDialog(bean);
                    }
                });
                rbShare.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        CardShareActivity.startActivity(CardDetailActivity.this, json);
                    }
                });

            }
        }

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String response, String requestTag) {
        hideProgressDialog();
        // sub_url takes priority over url. A successful reply that has neither opens nothing.
        if (TextUtils.equals(requestTag, "card_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (!TextUtils.isEmpty(bean.getSub_url())) {
                    // The QR screen title comes from tvTopTitle, which initViews set to the bean's
                    // name.
                    CardQrCodeActivity.startActivity(this, tvTopTitle.getText().toString().trim(), bean.getSub_url());
                } else if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebviewActivity.startActivity(this, bean.getUrl());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Inflates a new dialog view on each call and fills it from the bean. PromptManager shows the
     * dialog and closes it again from either button.
     */
    private void showDialog(CardIndexBean.CardIndexListInfoBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_card_detail, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
        QMUIRoundButton rb_next = (QMUIRoundButton) view.findViewById(R.id.rb_next);

        // The HTML font tag colors the second half of the notice red.
        tv_desc.setText(Html.fromHtml("后续填写申请卡表单需<font color= '#E30C0C'>与您注册平台信息保持一致否则无法查询订单</font>"));
        tv_name.setText("姓名：" + bean.getTrue_name());
        tv_phone.setText("手机号：" + bean.getAccount());
        tv_code.setText("身份证号：" + bean.getCard_id());

        rb_next.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // The dialog is closed before the progress indicator appears and the request is
                // sent. The reply arrives in getCommonInfo under the "card_detail" tag.
                PromptManager.closeCustomDialog();

                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("cid", bean.getId());
                map.put("username", bean.getTrue_name());
                map.put("share_code", bean.getShare_code());
                map.put("phone", bean.getAccount());
                map.put("card_id", bean.getCard_id());
                map.put("channel", mChannel);
                NetworkUtils.postData(map, getPresenter(), "card_detail", "Card");
            }
        });

        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(this, view, true);
    }
}
