/*
 * Binds AgentSnOneFragment's refresh layout and list to views under the given root and clears them
 * on unbind. Both lookups throw if the id is missing or the view has another type. unbind may run
 * only once and throws on a second call.
 */
package com.alritia.group.view.agent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alritia.group.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentSnOneFragment_ViewBinding implements Unbinder {
    private AgentSnOneFragment target;

    public AgentSnOneFragment_ViewBinding(AgentSnOneFragment target, View source) {
        this.target = target;

        target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
        target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentSnOneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.srlCommonRefresh = null;
        target.rvCommonList = null;
    }
}
