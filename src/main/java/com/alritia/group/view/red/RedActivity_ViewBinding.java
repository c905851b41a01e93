/*
 * Connects RedActivity to its layout. The constructors look up each view by id under the source
 * view and store it in the activity's fields. They also attach click listeners that forward taps
 * to RedActivity.onClick. Five views get listeners: iv_back is stored both on the activity and
 * here, while the four rows are kept only in private fields so that unbind can detach their
 * listeners. unbind is a one-time teardown that clears every field it set and every listener it
 * attached; a second call throws.
 */
package com.alritia.group.view.red;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class RedActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value is how a repeated unbind call is detected.
     */
    private RedActivity target;

    /**
     * These private fields hold the views that received click listeners, so that unbind can remove
     * those listeners later.
     */
    private View view7f0801ee;
    private View view7f0803c9;
    private View view7f080408;
    private View view7f08042c;
    private View view7f080425;

    public RedActivity_ViewBinding(RedActivity target) {
        // Searches from the window's decor view, so the lookups cover the whole activity layout,
        // and the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RedActivity_ViewBinding(final RedActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the id is missing, and the quoted description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // One lookup serves both bindings: this view is cast for the ivBack field and then reused
        // for the click listener below.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0801ee = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick, which
        // forwards the tapped view to the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These are field-only bindings: each call finds the view and checks that it is a
        // TextView, and none of them gets a listener.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvThisAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_all_money, "field 'tvThisAllMoney'", TextView.class);
        target.tvLastSeftRed = Utils.findRequiredViewAsType(source, R.id.tv_last_seft_red, "field 'tvLastSeftRed'", TextView.class);
        target.tvAllSeftRed = Utils.findRequiredViewAsType(source, R.id.tv_all_seft_red, "field 'tvAllSeftRed'", TextView.class);
        target.tvThisPlusMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_plus_money, "field 'tvThisPlusMoney'", TextView.class);
        target.tvLastPlusNum = Utils.findRequiredViewAsType(source, R.id.tv_last_plus_num, "field 'tvLastPlusNum'", TextView.class);
        target.tvLastPlusAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_plus_avarage, "field 'tvLastPlusAvarage'", TextView.class);
        target.tvThisIronMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_iron_money, "field 'tvThisIronMoney'", TextView.class);
        target.tvLastIronNum = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_num, "field 'tvLastIronNum'", TextView.class);
        target.tvLastIronAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_avarage, "field 'tvLastIronAvarage'", TextView.class);
        target.tvThisThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money, "field 'tvThisThreeMoney'", TextView.class);
        target.tvLastThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num, "field 'tvLastThreeNum'", TextView.class);
        target.tvLastThreeAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage, "field 'tvLastThreeAvarage'", TextView.class);
        // The four rows have no field on the activity. They are looked up only to route taps to
        // onClick, which tells them apart by getId.
        view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
        view7f0803c9 = view;
        // This has the same forwarding shape as iv_back; the listener is the only link between
        // this row and the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_plus, "method 'onClick'");
        view7f080408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_two, "method 'onClick'");
        view7f08042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_three, "method 'onClick'");
        view7f080425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RedActivity target = this.target;
        if (target == null) {
            // Stops a second unbind, because the first call has already set this.target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so any later call is caught by the check above.
        this.target = null;

        // Setting the activity's view fields to null lets the views be released even while the
        // activity object is still referenced.
        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvTitleRight = null;
        target.tvThisAllMoney = null;
        target.tvLastSeftRed = null;
        target.tvAllSeftRed = null;
        target.tvThisPlusMoney = null;
        target.tvLastPlusNum = null;
        target.tvLastPlusAvarage = null;
        target.tvThisIronMoney = null;
        target.tvLastIronNum = null;
        target.tvLastIronAvarage = null;
        target.tvThisThreeMoney = null;
        target.tvLastThreeNum = null;
        target.tvLastThreeAvarage = null;

        // Each listener is removed before its view reference is dropped, because every listener
        // closure holds the target activity.
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f0803c9.setOnClickListener(null);
        view7f0803c9 = null;
        view7f080408.setOnClickListener(null);
        view7f080408 = null;
        view7f08042c.setOnClickListener(null);
        view7f08042c = null;
        view7f080425.setOnClickListener(null);
        view7f080425 = null;
    }
}
