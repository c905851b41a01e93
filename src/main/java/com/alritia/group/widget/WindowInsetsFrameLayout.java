/*
 * All constructors chain into the three-argument one, which installs the hierarchy listener.
 * Setting another OnHierarchyChangeListener on this view would replace it and stop the re-request
 * on add.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * FrameLayout that dispatches the window insets to every child, and requests a new
 * inset pass whenever a child is added.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(final View parent, final View child) {
                // Insets are delivered only during an apply pass, so a child added later would
                // otherwise get none until something else triggers a pass.
                requestApplyInsets();
            }
            @Override
            public void onChildViewRemoved(final View parent, final View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(
            WindowInsets windowInsets) {
        // Every child receives the same incoming insets, whatever an earlier child consumed, and
        // they are returned unchanged.
        for (int i=0,count=getChildCount(); i<count; i++) {
            getChildAt(i).dispatchApplyWindowInsets(windowInsets);
        }
        return windowInsets;
    }
}
