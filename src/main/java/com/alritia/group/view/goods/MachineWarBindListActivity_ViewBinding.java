/*
 * Attaches MachineWarBindListActivity's title text view and back button to its field and its
 * onClick handler, then detaches them in unbind. The one-argument constructor searches the
 * window's decor view, and unbind may run only once.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class MachineWarBindListActivity_ViewBinding implements Unbinder {
    private MachineWarBindListActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view2131231214;

    public MachineWarBindListActivity_ViewBinding(MachineWarBindListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineWarBindListActivity_ViewBinding(final MachineWarBindListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineWarBindListActivity target = this.target;
        // The first call sets target to null below, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;

        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
