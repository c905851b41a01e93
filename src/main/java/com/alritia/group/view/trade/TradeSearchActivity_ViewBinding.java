/*
 * Binds TradeSearchActivity's etSearch, tabLayout and viewPager fields to views under a root view,
 * and sends back-button clicks to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root. A missing view or a wrong type makes the lookup throw. unbind
 * nulls the fields and removes the click listener.
 */
package com.alritia.group.view.trade;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.ClearEditText;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class TradeSearchActivity_ViewBinding implements Unbinder {
    private TradeSearchActivity target;

    /**
     * Kept so unbind can remove the back-button listener.
     */
    private View view7f0801ee;

    public TradeSearchActivity_ViewBinding(TradeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TradeSearchActivity_ViewBinding(final TradeSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeSearchActivity target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
    }
}
