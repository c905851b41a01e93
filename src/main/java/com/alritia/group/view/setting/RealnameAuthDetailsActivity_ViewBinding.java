/*
 * Binds the real-name details screen's title and four text views from a root view into the
 * activity's fields, and routes clicks on the back icon to the activity's onViewClicked. unbind
 * undoes all of this and can succeed only once per binding.
 */
package com.alritia.group.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class RealnameAuthDetailsActivity_ViewBinding implements Unbinder {
    private RealnameAuthDetailsActivity target;

    private View view2131231214;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, or the required lookups throw.
     */
    public RealnameAuthDetailsActivity_ViewBinding(RealnameAuthDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealnameAuthDetailsActivity_ViewBinding(final RealnameAuthDetailsActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
        target.mTvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_id_card, "field 'mTvUserIdCard'", TextView.class);
        target.mTvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'", TextView.class);
        view2131231214 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that arrive before its re-enable step has run on
        // the main thread, so a quick double tap on back reaches onViewClicked once.
        view2131231214.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealnameAuthDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second call stop at the null check above.
        this.target = null;

        target.tvTopTitle = null;
        target.mTvUserName = null;
        target.mTvUserPhone = null;
        target.mTvUserIdCard = null;
        target.mTvBankCardNum = null;

        // Removing the listener drops the anonymous class's hold on the activity through the
        // captured target.
        view2131231214.setOnClickListener(null);
        view2131231214 = null;
    }
}
