/*
 * Connects AdvertiseActivity's @BindView fields and its back-button handler to views in the
 * activity's window, and undoes both in unbind. Every lookup goes through ButterKnife's
 * required-view helpers, which throw if the id is missing or the view has the wrong type. After
 * unbind the activity holds no view references from this binding.
 */
package com.alritia.group.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

public class AdvertiseActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind call detects this and throws.
     */
    private AdvertiseActivity target;
    /**
     * The back button, kept so unbind can remove the click listener set on it.
     */
    private View view;

    public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AdvertiseActivity_ViewBinding(final AdvertiseActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain view first so the same reference is both stored in this.view and cast
        // for the field; the message names both the field and the method so a missing id reports
        // everything that needs it.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to
        // onViewClicked, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlBottomQrCode = Utils.findRequiredViewAsType(source, R.id.rl_bottom_qr_code, "field 'rlBottomQrCode'", RelativeLayout.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
        target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
        target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom, "field 'llShareBottom'", LinearLayout.class);
        target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.llPyq = Utils.findRequiredViewAsType(source, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvertiseActivity target = this.target;
        // Throws on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the activity keeps no references to its
        // views after unbinding.
        target.ivBack = null;
        target.iv_pic = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rlBottomQrCode = null;
        target.rlShare = null;
        target.rlImg = null;
        target.ivBg = null;
        target.tvTrueName = null;
        target.tvShareCode = null;
        target.ivQrCode = null;
        target.iv_test = null;
        target.llShareBottom = null;
        target.llDown = null;
        target.llWx = null;
        target.llPyq = null;
        target.tvClose = null;

        // Removes the only listener attached in the constructor, then drops the view reference.
        view.setOnClickListener(null);
        view = null;
    }
}
