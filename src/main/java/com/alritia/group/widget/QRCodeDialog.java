package com.alritia.group.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lxj.xpopup.core.CenterPopupView;
import com.alritia.group.R;
import com.alritia.group.util.EmptyUtils;

/**
 * Shows an order's confirm code, as a QR code and as text, for the warehouse to scan when the
 * goods are handed over. An empty code shows no picture.
 */
public class QRCodeDialog extends CenterPopupView {

    private String mConfirmCode;

    /**
     * The get_type argument is unused; the code alone identifies the order.
     */
    public QRCodeDialog(@NonNull Context context, String getType, String confirmCode) {
        super(context);
        this.mConfirmCode = confirmCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_qr_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        TextView tvQrCode = findViewById(R.id.tv_qr_code);
        tvQrCode.setText(mConfirmCode);
        if (EmptyUtils.isNotEmpty(mConfirmCode)) {
            int size = (int) (200 * getResources().getDisplayMetrics().density);
            ivQrCode.setImageBitmap(createQrCode(mConfirmCode, size));
        }
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Black modules on white, size × size pixels; null if zxing cannot encode the text.
     */
    private Bitmap createQrCode(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
