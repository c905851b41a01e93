package com.alritia.group.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Pages between -1 and 1 scale linearly: 0 gives 1.0, ±0.5 gives 0.925, and ±1 gives
        // 0.85. Pages beyond ±1 are held at MIN_SCALE.
        if (position >= -1 && position <= 1)
        {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // The shift toward the centre is only about 2 px; for example, scale 0.925 gives
                // -1.85.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(+scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        }
        else
        {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }

}
