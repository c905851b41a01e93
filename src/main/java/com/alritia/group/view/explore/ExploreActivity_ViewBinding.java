/*
 * Attaches ExploreActivity's back arrow, title and grid fields from a root view. Back-arrow clicks
 * go through a debouncing listener that calls onViewClicked. The single-argument form uses the
 * activity's decor view as the root. unbind can run once: it clears target first, then every bound
 * field and the back arrow's listener.
 */
package com.alritia.group.view.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ExploreActivity_ViewBinding implements Unbinder {
    private ExploreActivity target;

    private View view2131231214;

    public ExploreActivity_ViewBinding(ExploreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExploreActivity_ViewBinding(final ExploreActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is both a field and a click target, so the one view found is cast into
        // mIvBack and also kept in view2131231214 for unbind.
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
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExploreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw at the check above.
        this.target = null;

        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.rvList = null;

        // Removing the listener drops the reference to the activity held by the anonymous click
        // class.
        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
