/*
 * Binds the user-info screen's views into fields of UserInfoActivity and sends clicks from six
 * views to its single onViewClicked method. The two-argument constructor looks up each view by id
 * under a source view and casts it to the field's declared type. For each clickable view it
 * attaches a DebouncingOnClickListener and keeps the view in a private field so that unbind can
 * remove the listener later. unbind may run only once: it nulls the target's fields and clears
 * every listener, and a second call throws.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings are already cleared, which is
     * what unbind checks.
     */
    private UserInfoActivity target;

    /**
     * Each view… field holds a view that was given a click listener, so unbind can remove it;
     * views that only fill target fields are not kept here.
     */
    private View view7f0801f2;

    private View view7f08026d;

    private View view7f080203;

    private View view7f080430;

    private View view7f08042f;

    private View view7f080431;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required-view lookups will throw.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message if the id is missing; it names both
        // a field and a method because this view fills mIvBlack and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
        target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler, so onViewClicked has to tell views
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        // These views are display-only: they are cast and stored in the target, but they get no
        // listener and are not kept for unbind.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
        target.mTvUserAuthState = Utils.findRequiredViewAsType(source, R.id.tv_user_auth_state, "field 'mTvUserAuthState'", TextView.class);
        target.mTvUserRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_code, "field 'mTvUserRecommendCode'", TextView.class);
        target.mIvUserMyCode = Utils.findRequiredViewAsType(source, R.id.iv_user_my_code, "field 'mIvUserMyCode'", ImageView.class);
        target.mTvUserRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_name, "field 'mTvUserRecommendName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_call_phone, "field 'ivUserCallPhone' and method 'onViewClicked'");
        target.ivUserCallPhone = Utils.castView(view, R.id.iv_user_call_phone, "field 'ivUserCallPhone'", ImageView.class);
        view7f08026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUserRecommendPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_phone, "field 'mTvUserRecommendPhone'", TextView.class);
        // The layout view with this id must be a CircleImageView, or the typed lookup throws.
        target.mIvUserHeaderCode = Utils.findRequiredViewAsType(source, R.id.iv_user_header_code, "field 'mIvUserHeaderCode'", CircleImageView.class);
        // iv_copy, rl_user_header, rl_user_auth and rl_user_my_code have no field in the activity,
        // so the references here are the only handles unbind has to detach them.
        view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
        view7f080203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_header, "method 'onViewClicked'");
        view7f080430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_auth, "method 'onViewClicked'");
        view7f08042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_my_code, "method 'onViewClicked'");
        view7f080431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Makes a second unbind fail loudly instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlack = null;
        target.mTvUserName = null;
        target.mTvUserPhone = null;
        target.mTvUserAuthState = null;
        target.mTvUserRecommendCode = null;
        target.mIvUserMyCode = null;
        target.mTvUserRecommendName = null;
        target.ivUserCallPhone = null;
        target.mTvUserRecommendPhone = null;
        target.mIvUserHeaderCode = null;

        // Each anonymous listener captures the final target, so removing the listeners stops these
        // views from keeping the activity reachable.
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f08026d.setOnClickListener(null);
        view7f08026d = null;
        view7f080203.setOnClickListener(null);
        view7f080203 = null;
        view7f080430.setOnClickListener(null);
        view7f080430 = null;
        view7f08042f.setOnClickListener(null);
        view7f08042f = null;
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
    }
}
