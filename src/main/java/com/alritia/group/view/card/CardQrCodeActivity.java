/*
 * Reads a title and a URL from the launching intent. When the URL is present, it draws the URL as
 * a QR image and also shows it as text. The screen makes no requests, and the back icon closes it.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.zxing.encoding.EncodingHandler;

/**
 * The card's application link as a QR code, for the applicant to scan and fill in the bank's form.
 */
public class CardQrCodeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    TextView tvTopTitle;
    ImageView ivQrCode;
    TextView tvUrl;

    /**
     * Both the title and the URL are carried as intent extras and read once in initViews.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, CardQrCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_qr_code;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        tvTopTitle = findViewById(R.id.tv_top_title);
        ivQrCode = findViewById(R.id.iv_qr_code);
        tvUrl = findViewById(R.id.tv_url);
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // With an empty or absent URL, the image and the URL text stay blank.
        if (!TextUtils.isEmpty(url)) {
            // The QR image is encoded at 400 by 400 pixels.
            Bitmap bitmap = EncodingHandler.createQRImage(url, 400, 400, null);
            ivQrCode.setImageBitmap(bitmap);
            tvUrl.setText(url);
        }
    }

    @Override
    public void getCommonInfo(String data, String tag) {
    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Only the back icon is routed here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
