/*
 * Renders a string as a QR code bitmap with zxing. QRCodeWriter encodes the content into a bit
 * matrix of the requested size, and each cell becomes an opaque black or white ARGB pixel. An
 * optional logo is then scaled and drawn over the centre. Content that cannot be encoded yields
 * null rather than an exception.
 */
package com.alritia.group.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes QR code bitmaps with zxing.
 */
public class EncodingHandler {

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    /**
     * A width x height QR image of the content, with the logo (when not null) drawn in its middle
     * at a fifth of its width. Null when the content is empty or cannot be encoded.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with part of it hidden, which is what the logo drawn
            // over the middle does.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // One module of quiet zone instead of zxing's default of four, so more of the image
            // goes to the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                int logoWidth = width / 5;
                // Keeps the logo's aspect ratio. A 500-wide code gives a 100-wide logo, and a
                // 200x100 logo then becomes 100x50. The floor of 1 below covers very wide logos
                // whose height would round down to 0.
                int logoHeight = logo.getHeight() * logoWidth / logo.getWidth();
                Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, Math.max(1, logoHeight), true);
                new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f,
                        (height - scaled.getHeight()) / 2f, null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
