// Stand-in for DefaultRefreshHeaderCreator of the SmartRefreshLayout library (1.x API): makes the
// header of every SmartRefreshLayout that has none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
