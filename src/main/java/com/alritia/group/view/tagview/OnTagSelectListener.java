/*
 * Callback interface for reporting the selected tag positions of FlowTagLayout.
 */
package com.alritia.group.view.tagview;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
