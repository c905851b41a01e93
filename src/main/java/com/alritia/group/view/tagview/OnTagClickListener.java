/*
 * Callback interface for reporting a tap on one tag in FlowTagLayout.
 */
package com.alritia.group.view.tagview;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
