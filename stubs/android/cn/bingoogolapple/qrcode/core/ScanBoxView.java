// Stand-in for ScanBoxView of the BGAQRCode library: the scan frame over the camera picture, with a
// tip line below the frame.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setTextColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        setPadding(0, 0, 0, (int) (48 * density));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(2 * density);
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a plain square outline, its side 60% of the shorter edge; the library's scan
        // box also draws corner marks and a moving scan line.
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, mBoxPaint);
        super.onDraw(canvas);
    }
}
