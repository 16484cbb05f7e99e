/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh is not served): the
 * layout as its listeners and callers see it.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /**
     * Library setters return the layout; these return nothing.
     */
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content starts loading more without a pull. */
    void setEnableAutoLoadMore(boolean enabled);

    void finishRefresh();

    void finishLoadMore();

    View getRefreshHeader();
}
