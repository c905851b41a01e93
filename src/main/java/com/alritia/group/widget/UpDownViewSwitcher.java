package com.alritia.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * Vertical ticker: two copies of one content layout take turns, the next sliding up from below
 * every 3 seconds. Before each turn the listener fills the incoming view for the running index
 * (0, 1, 2, ... without end), so the caller maps the index onto its own list.
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    private static final long SWITCH_INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private SwitchNextViewListener mSwitchNextViewListener;
    private int mIndex;
    private boolean mAutoPlay;

    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            switchToNext();
            if (mAutoPlay) {
                postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        mSwitchNextViewListener = listener;
    }

    /**
     * Replaces the content with two copies of layoutId, has the listener fill the first one for
     * index 0, and starts the automatic turns. Calling it again starts over from index 0.
     */
    public void setContentLayout(int layoutId) {
        stopAutoPlay();
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        addView(inflater.inflate(layoutId, this, false));
        addView(inflater.inflate(layoutId, this, false));
        mIndex = 0;
        if (mSwitchNextViewListener != null) {
            mSwitchNextViewListener.switchTONextView(getCurrentView(), mIndex);
        }
        mAutoPlay = true;
        postDelayed(mSwitchTask, SWITCH_INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mSwitchTask);
    }

    /**
     * The listener gets the incoming view, or null when the switcher holds no content any more
     * (its views were removed), which tells it to stop.
     */
    private void switchToNext() {
        mIndex++;
        View next = getChildCount() > 1 ? getNextView() : null;
        if (mSwitchNextViewListener != null) {
            mSwitchNextViewListener.switchTONextView(next, mIndex);
        }
        if (getChildCount() > 1) {
            showNext();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            removeCallbacks(mSwitchTask);
            postDelayed(mSwitchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending turn is dropped while detached; mAutoPlay stays, so it resumes on attach.
        removeCallbacks(mSwitchTask);
        super.onDetachedFromWindow();
    }

    public interface SwitchNextViewListener {
        void switchTONextView(View view, int i);
    }
}
