// Stand-in for the RefreshHeader interface of the SmartRefreshLayout library (1.x API): the view a
// SmartRefreshLayout shows above its content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
