/*
 * Connects AgentSnActivity's view fields and click handler to views in its layout, and undoes that
 * on unbind. Each field is looked up by resource id under the given root view. The back and edit
 * views also get click listeners that forward to the activity's onClick, and their references are
 * kept so unbind can detach them. unbind nulls every field it set and may be called only once.
 */
package com.alritia.group.view.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class AgentSnActivity_ViewBinding implements Unbinder {
    private AgentSnActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View viewIvBack;  //返回
    private View viewTvEdit;  //交易

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public AgentSnActivity_ViewBinding(AgentSnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentSnActivity_ViewBinding(AgentSnActivity target, View source) {
        this.target = target;
        //返回
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not finish the activity or open the trade screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        this.viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Bound as a plain View because the activity only toggles its visibility.
        target.viewTopWhiteBg = Utils.findRequiredView(source, R.id.view_top_white_bg, "field 'viewTopWhiteBg'");

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AgentSnActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.collapsingToolbar = null;
        target.appBar = null;
        target.coordinatorlayout = null;
        target.tvCount = null;
        target.tvEdit = null;
        target.viewTopWhiteBg = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
    }
}
