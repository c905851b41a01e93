// Stand-in for DefaultRefreshFooterCreator of the SmartRefreshLayout library (1.x API).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
