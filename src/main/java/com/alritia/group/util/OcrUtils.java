package com.alritia.group.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alritia.group.contract.ITwoClickListener;
import com.ocr.bankcard.BankCardOcrClient;

/**
 * The project's wrapper of the outside OCR service.
 * The outside part is a plain stand-in (stubs/android com.ocr.bankcard) that recognizes nothing.
 */
public class OcrUtils {

    private OcrUtils() {
    }

    /**
     * Reads the card number off the bank-card picture at imageUrl, off the main thread. The
     * service's JSON answer goes to onOneClick; a failed call goes to onTwoClick with its message.
     * Both run on the main thread.
     */
    public static void bankCardRecognition(String imageUrl, ITwoClickListener<String> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result;
            String error = "识别失败";
            try {
                result = TextUtils.isEmpty(imageUrl) ? null : BankCardOcrClient.recognize(imageUrl);
            } catch (RuntimeException e) {
                result = null;
                if (e.getMessage() != null) {
                    error = e.getMessage();
                }
            }
            final String answer = result;
            final String failure = error;
            main.post(() -> {
                if (answer != null) {
                    listener.onOneClick(answer);
                } else {
                    listener.onTwoClick(failure);
                }
            });
        }).start();
    }
}
