/*
 * Connects SchoolDetailActivity to its layout. It finds the title TextView and attaches a
 * debouncing click listener to the back arrow that calls onViewClicked. The back arrow needs no
 * field because only a method is bound to it. unbind clears the title field and the listener, and
 * throws if called a second time.
 */
package com.alritia.group.view.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
    private SchoolDetailActivity target;

    private View view2131231214;

    public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        // The back arrow is looked up only for its click handler. The view is kept in
        // view2131231214 so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field is nulled after target is cleared, so a repeated unbind fails at the check
        // above instead of reaching here.
        target.mTvTopTitle = null;

        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
