/*
 * Connects MachineWarBindListFragment's search box, refresh layout, list and confirm button to its
 * fields. Confirm clicks reach onViewClicked through a debouncing listener. The source is the
 * fragment's root view. unbind clears every field, removes the listener, and may run only once.
 */
package com.alritia.group.view.goods;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MachineWarBindListFragment_ViewBinding implements Unbinder {
    private MachineWarBindListFragment target;

    /**
     * Keeps the confirm button so that unbind can remove its listener.
     */
    private View view2131231639;

    public MachineWarBindListFragment_ViewBinding(final MachineWarBindListFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // Looked up once as a plain view, so the same object becomes the rbConfirm field after the
        // cast and also carries the click listener.
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        view2131231639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineWarBindListFragment target = this.target;
        // The first call set target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mSrlRefresh = null;
        target.mRvList = null;
        target.rbConfirm = null;

        view2131231639.setOnClickListener(null);
        view2131231639 = null;
    }
}
