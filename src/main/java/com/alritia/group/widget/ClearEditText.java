/*
 * Adds a clear button to an AppCompatEditText by putting one fixed drawable in the right
 * compound-drawable slot. Two triggers show or hide it: the text watcher on each edit and
 * onFocusChanged on each focus change. onTouchEvent then treats a finger lifted inside the icon's
 * horizontal span as a request to clear. The drawable is created once in init, which every
 * constructor calls, so the later methods can rely on it being set.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its right end. The icon shows only while the field has focus and
 * holds text; tapping it empties the field. Drawables set on the other sides are kept.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Created and sized once in init. setClearIconVisible compares the right slot against this
     * exact instance, so it must stay the same object.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // 18dp converted to pixels and rounded to the nearest whole number; at density 2.0 this
        // gives (int) 36.5 = 36 px square.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        // setCompoundDrawables draws a drawable with the bounds it already has, so without these
        // bounds the icon would have no size.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the text after the change, so deleting the last character (length 0) hides
                // the icon even while the field has focus.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus with text already present shows the icon; losing focus always hides it.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone is the icon's width, measured leftwards from the inner edge of the
            // right padding, in view coordinates. For example, width 300, padding 10 and icon 36
            // mean that x from 254 to 290 clears the field.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                // setText fires the watcher with length 0, which hides the icon, so no separate
                // hide is needed here.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Reference comparison skips setCompoundDrawables when the slot already holds the wanted
        // value, so most keystrokes do not reset the drawables.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }
}
