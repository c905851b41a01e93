/*
 * Stores the share code and QR text when constructed. In onCreate it fills the layout: the share
 * code behind a label, and a 480×480 bitmap from EncodingHandler.createQRImage built on the
 * calling thread.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alritia.group.R;
import com.alritia.group.zxing.encoding.EncodingHandler;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 我的二维码: the account's share code and, drawn here with zxing, the QR code of the account's QR link.
 */
public class MyQrCodeBottomDialog extends BottomPopupView {

    private final String mShareCode;
    private final String mQrCode;

    public MyQrCodeBottomDialog(@NonNull Context context, String shareCode, String qrCode) {
        super(context);
        this.mShareCode = shareCode;
        this.mQrCode = qrCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_qr_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_share_code)).setText("推荐码：" + mShareCode);
        // When createQRImage returns null, the image view keeps whatever the layout gives it.
        Bitmap qr = EncodingHandler.createQRImage(mQrCode, 480, 480, null);
        if (qr != null) {
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(qr);
        }
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
