/*
 * Binds TradeRepertorySnActivity's annotated view fields to views found under a root view, and
 * sends clicks on iv_back and tv_confirm to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each required lookup throws if the id is absent or
 * the view has the wrong type. The label string passed with it names the field or method in that
 * error. unbind reverses the work: it nulls the fields and removes both click listeners.
 */
package com.alritia.group.view.trade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class TradeRepertorySnActivity_ViewBinding implements Unbinder {
    private TradeRepertorySnActivity target;

    /**
     * Kept so unbind can remove the iv_back listener.
     */
    private View view7f0801ee;

    /**
     * Kept so unbind can remove the tv_confirm listener. This view is not stored in any activity
     * field; it is only wired to onViewClicked.
     */
    private View view7f08055a;

    public TradeRepertorySnActivity_ViewBinding(TradeRepertorySnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TradeRepertorySnActivity_ViewBinding(final TradeRepertorySnActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0801ee = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, which stops a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'mEtSearchContent'", EditText.class);
        target.mRlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'mRlTopParent'", RelativeLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRlTopSearch = Utils.findRequiredViewAsType(source, R.id.rl_top_search, "field 'mRlTopSearch'", RelativeLayout.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f08055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeRepertorySnActivity target = this.target;
        // unbind may run once per binding; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTopTitle = null;
        target.viewLineBottom = null;
        target.mEtSearchContent = null;
        target.mRlTopParent = null;
        target.mRvList = null;
        target.mRlTopSearch = null;
        target.mBtnConfirm = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f08055a.setOnClickListener(null);
        view7f08055a = null;
    }
}
