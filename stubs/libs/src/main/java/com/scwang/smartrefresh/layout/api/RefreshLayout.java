// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which Maven does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A container with pull-down refresh and pull-up load-more, as handed to the listener.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a running refresh; does nothing when none is running. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; does nothing when none is running. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh as a pull would; false when refresh is disabled or one is running. */
    boolean autoRefresh();

    /** Starts a load-more as a pull would; false when disabled, busy, or out of data. */
    boolean autoLoadMore();
}
