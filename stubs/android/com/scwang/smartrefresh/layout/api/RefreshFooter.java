// Stand-in for the RefreshFooter interface of the SmartRefreshLayout library (1.x API): the type a
// footer creator returns.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();
}
