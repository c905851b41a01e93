/*
 * Connects RedDetailActivity to its layout. The constructors find seven views by id and store them
 * in the activity's fields. They then attach click listeners on iv_back and rl_date that forward
 * taps to onViewClicked. Those two views are also kept in private fields so that unbind can remove
 * their listeners. unbind clears everything once and throws if it is called again.
 */
package com.alritia.group.view.red;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    private RedDetailActivity target;

    private View view7f0801ee;
    private View view7f0803e4;

    public RedDetailActivity_ViewBinding(RedDetailActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
        this.target = target;

        View view;
        // These seven lookups only assign fields. A missing id or a view of the wrong type makes
        // the lookup throw, with the quoted field name in the error.
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // iv_back has no field on RedDetailActivity. It is looked up only to forward taps, and
        // onViewClicked tells it apart from rl_date by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
        view7f0803e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RedDetailActivity target = this.target;
        // Stops a second unbind, because the first call has already set this.target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the resets below, so any later call is caught by the check above.
        this.target = null;

        target.mTvTopTitle = null;
        target.tvDate = null;
        target.tvType = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;
        target.tv_left = null;
        target.tv_right = null;

        // Each listener is detached before its reference is dropped, because every listener holds
        // the target captured in the constructor.
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f0803e4.setOnClickListener(null);
        view7f0803e4 = null;
    }
}
