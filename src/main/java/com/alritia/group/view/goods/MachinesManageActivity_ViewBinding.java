/*
 * Connects MachinesManageActivity's back button, title texts, tab layout and view pager to its
 * fields. Clicks on the back button and right title reach onViewClicked through debouncing
 * listeners. The one-argument constructor searches the window's decor view. unbind nulls each
 * field, removes both listeners, and fails if called twice.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class MachinesManageActivity_ViewBinding implements Unbinder {
    private MachinesManageActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131231214;
    private View view2131232404;

    public MachinesManageActivity_ViewBinding(MachinesManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachinesManageActivity_ViewBinding(final MachinesManageActivity target, View source) {
        this.target = target;

        View view;
        // Found once, cast into the field and reused as the click target, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        // The right title follows the same pattern and shares onViewClicked with the back button.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view2131232404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MachinesManageActivity target = this.target;
        // target is set to null below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.mTvTitleRight = null;
        target.tabLayout = null;
        target.vpViewpager = null;

        view2131231214.setOnClickListener(null);
        view2131231214 = null;
        view2131232404.setOnClickListener(null);
        view2131232404 = null;
    }
}
