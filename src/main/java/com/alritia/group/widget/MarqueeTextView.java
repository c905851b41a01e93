package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls sideways without end once startMarquee is called. The scrolling
 * is TextView's own marquee, which runs only while the view is selected; startMarquee sets
 * everything it needs, so the layout needs no marquee attributes.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startMarquee() {
        // Already scrolling. This also ends the call that selecting makes back into a method of
        // this name where the host exposes TextView's own private one (Robolectric).
        if (isSelected()) {
            return;
        }
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }
}
