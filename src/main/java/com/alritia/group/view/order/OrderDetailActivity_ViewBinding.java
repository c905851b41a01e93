/*
 * Looks up the order-detail views by id under a source view, stores them in the fields of
 * OrderDetailActivity, and sends clicks on iv_back to its onViewClicked. unbind reverses this: it
 * nulls every field, removes the one listener, and throws if called a second time.
 */
package com.alritia.group.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * Only the back view is kept, because it is the only view here that gets a listener to remove.
     */
    private View view7f0801ee;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlSf = Utils.findRequiredViewAsType(source, R.id.rl_sf, "field 'rlSf'", RelativeLayout.class);
        target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
        // ivCopy is bound only as a field; its click listener is set later by getCommonInfo, and
        // unbind does not remove that listener.
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        target.llJjxq = Utils.findRequiredViewAsType(source, R.id.ll_jjxq, "field 'llJjxq'", LinearLayout.class);
        target.rlStyle = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        target.rlJjsn = Utils.findRequiredViewAsType(source, R.id.rl_jjsn, "field 'rlJjsn'", RelativeLayout.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801ee = view;
        // The debouncing listener filters rapid repeat taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // This guard makes a second unbind throw instead of working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvType = null;
        target.rlSf = null;
        target.tvSf = null;
        target.ivCopy = null;
        target.llJjxq = null;
        target.rlStyle = null;
        target.tvStyle = null;
        target.rlJjsn = null;
        target.llList = null;

        // The listener captures the target, so removing it stops the back view from keeping the
        // activity reachable.
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
    }
}
