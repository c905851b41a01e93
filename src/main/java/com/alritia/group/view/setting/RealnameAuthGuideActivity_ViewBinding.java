/*
 * Binds the guide screen's views, found under a root view, into its fields and routes clicks on
 * the logout, confirm and back views to onViewClicked. The logout and confirm views go into
 * activity fields and are also kept here for listener removal; the back icon is kept here only.
 * unbind clears all nine fields and all three listeners, and it throws on a second call.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;

public class RealnameAuthGuideActivity_ViewBinding implements Unbinder {
    private RealnameAuthGuideActivity target;

    private View view2131231647;
    private View view2131231639;
    private View view2131231214;

    public RealnameAuthGuideActivity_ViewBinding(RealnameAuthGuideActivity target) {
        // The decor view serves as the lookup root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RealnameAuthGuideActivity_ViewBinding(final RealnameAuthGuideActivity target, View source) {
        this.target = target;

        // This shared local holds each clickable view through its required lookup, the typed cast
        // into its field and the listener setup.
        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.mEtRecommendationCode = Utils.findRequiredViewAsType(source, R.id.et_recommendation_code, "field 'mEtRecommendationCode'", EditText.class);
        target.cvUser = Utils.findRequiredViewAsType(source, R.id.cv_user, "field 'cvUser'", CardView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_log_out, "field 'rbLogOut' and method 'onViewClicked'");
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a QMUIRoundButton, so a layout mismatch surfaces at bind time rather than as a later
        // null.
        target.rbLogOut = Utils.castView(view, R.id.rb_log_out, "field 'rbLogOut'", QMUIRoundButton.class);
        view2131231647 = view;
        // All three listeners call the same onViewClicked, which tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        view2131231639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon has no field in the activity, so this binding holds the only reference
        // used to detach its listener.
        view2131231214 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231214.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealnameAuthGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeated unbind stops at the null check.
        this.target = null;

        target.tvTopTitle = null;
        target.mEtRecommendationCode = null;
        target.cvUser = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvPhone = null;
        target.rlUser = null;
        target.rbLogOut = null;
        target.rbConfirm = null;

        // Detaching each listener drops the reference to the activity that the listener holds
        // through the captured target.
        view2131231647.setOnClickListener(null);
        view2131231647 = null;
        view2131231639.setOnClickListener(null);
        view2131231639 = null;
        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
