// Stand-in for the RefreshLayout interface of the SmartRefreshLayout library (1.x API), written
// from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /**
     * The first colour is the header's background, the second its text colour (colour resources).
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * Starts a refresh as a pull would: shows the header and calls onRefresh. False when refresh is
     * off or one is already running.
     */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    ViewGroup getLayout();
}
