/*
 * Shows one card entry: the title and share image of a CardIndexListInfoBean passed in as JSON,
 * plus a button that replaces this screen with CardElseActivity. startActivity packs the channel
 * and JSON into the intent, initViews unpacks and parses them, and the button forwards both
 * unchanged. getCommonInfo handles a card_detail reply by opening either a QR-code screen or a web
 * page. Views are bound by ButterKnife in initViews, so every view field is null before that call.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.WebviewActivity;

public class CardImgActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rb_else)
    QMUIRoundButton rbElse;

    private String mChannel = "";

    /**
     * Extras use the keys "channel" and "json", and initViews reads them back under the same keys,
     * so both sides must change together.
     */
    public static void startActivity(Context context, String channel, String json) {
        Intent intent = new Intent(context, CardImgActivity.class);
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
        return R.layout.activity_card_img;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, so mChannel can be null here
        // despite its empty default.
        mChannel = getIntent().getStringExtra("channel");
        String json = getIntent().getStringExtra("json");
        // If the JSON is empty or parses to null, nothing below runs: the title stays as laid out,
        // no image loads and the button gets no listener.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (bean != null) {
                tvTopTitle.setText(bean.getName());

                if (EmptyUtils.isNotEmpty(bean.getShare_img())) {
                    // Loads as a Bitmap into a SimpleTarget instead of straight into the
                    // ImageView, so the image is set only on success and a failure can show a
                    // toast.
                    Glide.with(this).asBitmap().load(bean.getShare_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivImg.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.showCenterToast4Api("图片加载失败");
                        }
                    });
                }

                rbElse.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Passes the same channel and JSON along and then finishes, so the other
                        // card screen replaces this one rather than stacking on top of it.
                        CardElseActivity.startActivity(CardImgActivity.this, mChannel, json);
                        finish();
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
    public void getCommonInfo(String info, String type) {
        // The dialog is dismissed for every reply, before the type check.
        hideProgressDialog();
        if (android.text.TextUtils.equals(type, "card_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // sub_url wins over url. If both are set, only the QR-code screen opens, titled
                // with the trimmed text currently shown in the top title.
                if (!TextUtils.isEmpty(bean.getSub_url())) {//跳转二维码
                    CardQrCodeActivity.startActivity(this, tvTopTitle.getText().toString().trim(), bean.getSub_url());
                } else if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebviewActivity.startActivity(this, bean.getUrl());
                }
            } else {
                // On failure, the server's message is shown when there is one.
                if (bean != null && !android.text.TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
