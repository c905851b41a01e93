package com.alritia.group.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alritia.group.R;

/**
 * Page indicator: one dot per page in a centred row, the current page's dot in the main colour
 * and the others in light grey. Dots are 6dp wide with 6dp between them.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotSize;
    private final float mDotGap;
    private final int mSelectedColor;
    private final int mNormalColor;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDotSize = 6 * density;
        mDotGap = 6 * density;
        mSelectedColor = ContextCompat.getColor(context, R.color.app_main);
        mNormalColor = ContextCompat.getColor(context, R.color.color_d9d9d9);
    }

    /**
     * Sets the number of dots. The current dot is kept if it is still in range, else it goes
     * back to the first.
     */
    public void setIndicatorCount(int count) {
        mCount = Math.max(count, 0);
        if (mCurrent >= mCount) {
            mCurrent = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Marks the dot at position; a position outside 0..count-1 is ignored.
     */
    public void setCurrentIndicator(int position) {
        if (position < 0 || position >= mCount) {
            return;
        }
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = (int) Math.ceil(mCount * mDotSize + Math.max(mCount - 1, 0) * mDotGap);
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(mDotSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float rowWidth = mCount * mDotSize + (mCount - 1) * mDotGap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft() + (contentWidth - rowWidth) / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        float radius = mDotSize / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            canvas.drawCircle(left + radius + i * (mDotSize + mDotGap), cy, radius, mPaint);
        }
    }
}
