/*
 * Binds ServiceCenterActivity's views and four click targets. The back arrow, the search bar, the
 * phone action and the chat action all call onViewClicked(View) with the tapped view, and that
 * method picks the action by id. The back arrow and search bar are stored in fields as well. The
 * phone and chat views get only a listener, so the activity has no field for them. Every lookup is
 * required, so a missing id or a wrong view type fails while the activity is being bound. unbind
 * nulls every field and detaches all four listeners, and may be called only once.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alritia.group.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {

    private ServiceCenterActivity target;

    /**
     * ivBlackView and the three fields below are held only so unbind can detach their listeners.
     */
    private View ivBlackView;

    private View rlSearchView;

    private View tcServicePhoneView;

    private View tcServiceImView;

    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view. Passing p0 through lets
        // onViewClicked tell the four sources apart by id.
        View view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
        target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
        ivBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up by type only.
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tvSearchContent, "field 'mTvSearchContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
        target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'llServiceType'", LinearLayout.class);
        target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
        target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        // Only the click is needed here, so the view is kept for unbinding but not exposed to the
        // activity.
        view = Utils.findRequiredView(source, R.id.tc_service_phone, "method 'onViewClicked'");
        tcServicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tc_service_im, "method 'onViewClicked'");
        tcServiceImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCenterActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlack = null;
        target.mSearchIcon = null;
        target.mTvSearchContent = null;
        target.mRlSearch = null;
        target.llServiceType = null;
        target.rvServiceType = null;
        target.llQuestion = null;
        target.rvQuestion = null;

        // Listeners are cleared so the views stop referencing the activity through the anonymous
        // listeners.
        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        tcServicePhoneView.setOnClickListener(null);
        tcServicePhoneView = null;
        tcServiceImView.setOnClickListener(null);
        tcServiceImView = null;
    }
}
