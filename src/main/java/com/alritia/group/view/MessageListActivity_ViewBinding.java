/*
 * A ButterKnife view binding for MessageListActivity. It assigns the back icon, the tab layout and
 * the ViewPager to the activity's fields. Clicks on the back icon and on the "all read" view are
 * routed to onViewClicked through DebouncingOnClickListener. Both clicked views are kept in fields
 * so that unbind can remove their listeners, and unbind may run only once.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    /**
     * These fields hold the two views that have click listeners, so unbind can detach them.
     */
    private View view2131296472;
    private View view2131297091;

    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The quoted text names both the
        // field and the click method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296472 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, then
        // passes the view to onViewClicked so it can switch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_message, "field 'tabLayout'", SlidingTabLayout.class);
        target.mVpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'mVpMessage'", ViewPager.class);
        // The "all read" view is not stored in the activity. Only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_message_all_read, "method 'onViewClicked'");
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // Fails on a second call, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.tabLayout = null;
        target.mVpMessage = null;

        // Removing the listeners stops the views from still calling into the activity after
        // unbinding.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
    }
}
