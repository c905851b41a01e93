package com.alritia.group.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * HTML text whose links call back into the app instead of opening a browser.
 */
public class TextViewUtils {

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    private TextViewUtils() {
    }

    /**
     * Parses the HTML and replaces each link with a clickable span that hands its address to the
     * listener. The TextView needs LinkMovementMethod for the spans to take clicks.
     */
    public static CharSequence getClickableHtml(String html, final OnUrlClickListener listener) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] urls = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onUrlClick(span.getURL());
                    }
                }
            }, start, end, flags == 0 ? Spannable.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
        }
        return builder;
    }
}
