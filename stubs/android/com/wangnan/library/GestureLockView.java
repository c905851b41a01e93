// Stand-in for GestureLockView of the GestureLockView library, written from the app's calls: a
// 3 x 3 grid of points. Dragging a finger across points joins them into a pattern; the pattern is
// the points' digits in the order joined, counted 1 to 9 from the top left, row by row
// (e.g. an "L" down the left column and along the bottom is "14789").
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private static final int NORMAL_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);
    private static final int SELECTED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int ERROR_COLOR = Color.rgb(0xE5, 0x39, 0x35);

    private final List<Integer> mPattern = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureLockListener mListener;
    private boolean mError;
    private float mTouchX = -1;
    private float mTouchY = -1;
    private final Runnable mClearAction = new Runnable() {
        @Override
        public void run() {
            clearView();
        }
    };

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        mListener = listener;
    }

    /**
     * Removes the drawn pattern.
     */
    public void clearView() {
        removeCallbacks(mClearAction);
        mPattern.clear();
        mError = false;
        mTouchX = -1;
        mTouchY = -1;
        invalidate();
    }

    /**
     * Draws the pattern in the error colour for the given milliseconds, then clears it.
     */
    public void showErrorStatus(long millis) {
        mError = true;
        invalidate();
        removeCallbacks(mClearAction);
        postDelayed(mClearAction, millis);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int point) {
        return getPaddingLeft() + cellSize() * (point % 3 + 0.5f);
    }

    private float centerY(int point) {
        return getPaddingTop() + cellSize() * (point / 3 + 0.5f);
    }

    /**
     * The point (0..8) whose circle holds (x, y), or -1.
     */
    private int pointAt(float x, float y) {
        float radius = cellSize() / 3f;
        for (int point = 0; point < 9; point++) {
            float dx = x - centerX(point);
            float dy = y - centerY(point);
            if (dx * dx + dy * dy <= radius * radius) {
                return point;
            }
        }
        return -1;
    }

    private String password() {
        StringBuilder sb = new StringBuilder();
        for (Integer point : mPattern) {
            sb.append(point + 1);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                if (mListener != null) {
                    mListener.onStarted();
                }
                addPointAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addPointAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                mTouchX = -1;
                mTouchY = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onComplete(password());
                }
                return true;
            default:
                return true;
        }
    }

    private void addPointAt(float x, float y) {
        mTouchX = x;
        mTouchY = y;
        int point = pointAt(x, y);
        if (point >= 0 && !mPattern.contains(point)) {
            mPattern.add(point);
            if (mListener != null) {
                mListener.onProgress(password());
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() / 3f;
        int lineColor = mError ? ERROR_COLOR : SELECTED_COLOR;
        mPaint.setStrokeWidth(radius / 6f);
        for (int point = 0; point < 9; point++) {
            boolean selected = mPattern.contains(point);
            mPaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(selected ? lineColor : NORMAL_COLOR);
            canvas.drawCircle(centerX(point), centerY(point), selected ? radius / 2f : radius, mPaint);
        }
        mPaint.setColor(lineColor);
        for (int i = 1; i < mPattern.size(); i++) {
            int from = mPattern.get(i - 1);
            int to = mPattern.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mPaint);
        }
        if (!mPattern.isEmpty() && mTouchX >= 0) {
            int last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mPaint);
        }
    }
}
