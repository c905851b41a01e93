/*
 * Connects HckAgentsFragment's two view fields to views found in a given root by their ids, and
 * clears them again in unbind.
 */
package com.alritia.group.view.hck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HckAgentsFragment_ViewBinding implements Unbinder {
    private HckAgentsFragment target;

    public HckAgentsFragment_ViewBinding(HckAgentsFragment target, View source) {
        this.target = target;

        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HckAgentsFragment target = this.target;
        // A second unbind finds target already null and throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
