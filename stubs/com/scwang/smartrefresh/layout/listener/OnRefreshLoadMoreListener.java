/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (com.scwang.smartrefresh is not
 * served): a pull down refreshes, a pull up at the end loads more.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
