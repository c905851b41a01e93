package com.alritia.group.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alritia.group.R;

/**
 * Coloured parts of a prompt text.
 */
public class SpanUtils {

    private SpanUtils() {
    }

    /**
     * Shows content in the TextView with the characters from start (inclusive) to end (exclusive)
     * in the highlight colour. Indices past the text are cut to its length.
     */
    public static void customString(TextView textView, String content, int start, int end) {
        SpannableString text = new SpannableString(content);
        int from = Math.max(0, Math.min(start, content.length()));
        int to = Math.max(from, Math.min(end, content.length()));
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.color_dc2828)),
                from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}
