package com.calnelor.baselib.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calnelor.baselib.databinding.BaseRefreshActivityBinding;
import com.calnelor.baselib.view.NoContentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A screen with a title bar over a list that refreshes when pulled down and loads the next page
 * when pulled up (base_refresh_activity). The subclass gives the content, as a view
 * (getHeaderView) or else a layout (getHeaderLayoutResId), an optional bar below it
 * (getBottomLayoutResId), and loads the first page in initData. It counts the pages in pageIndex
 * (the page last asked for) and pageCount (the last page there is: unknown, so unlimited, until
 * the subclass sets it from an answer or marks the page that came back empty as the last);
 * updateLoadingState, after each answer, ends the refresh or load and allows loading more only
 * while pages remain.
 */
public abstract class BaseRefreshActivity extends BaseActivity {
    protected BaseRefreshActivityBinding binding;
    protected SmartRefreshLayout refreshLayout;
    protected NoContentView noContentView;
    public int pageIndex = 1;
    /**
     * Loading more stays enabled until a subclass sets pageCount. For example, with pageIndex 3
     * and pageCount 3 it is disabled.
     */
    public int pageCount = Integer.MAX_VALUE;

    public abstract View getHeaderView();

    public abstract int getHeaderLayoutResId();

    public abstract void initData();

    public int getBottomLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already added the screen to AppManager and registered it with the
        // EventBus.
        setContentView(createContentView());
    }

    protected View createContentView() {
        binding = BaseRefreshActivityBinding.inflate(getLayoutInflater());
        setupRefreshLayout(binding.refreshLayout, binding.ncv, binding.rlBottom);
        View content = getHeaderView();
        if (content == null) {
            // The parent gives the content its layout params, but the content is not attached
            // until the addView below.
            content = getLayoutInflater().inflate(getHeaderLayoutResId(), refreshLayout, false);
        }
        // Index 0 puts the content ahead of the children the refresh layout already has.
        refreshLayout.addView(content, 0);
        return binding.getRoot();
    }

    protected void setupRefreshLayout(SmartRefreshLayout refreshLayout, NoContentView noContentView, ViewGroup bottom) {
        // Every later method uses these fields rather than binding, because a subclass may build
        // its content from another binding.
        this.refreshLayout = refreshLayout;
        this.noContentView = noContentView;
        // 0 means there is no bottom bar.
        if (getBottomLayoutResId() != 0) {
            getLayoutInflater().inflate(getBottomLayoutResId(), bottom, true);
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    public void updateLoadingState() {
        // Both are finished, because the answer may end either a refresh or a load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, pageIndex 2 with pageCount 5 keeps loading more on, while 5 with 5 turns it
        // off.
        refreshLayout.setEnableLoadMore(pageIndex < pageCount);
    }

    public void showContent() {
        noContentView.setVisibility(View.GONE);
    }

    public void showNoContent() {
        noContentView.setVisibility(View.VISIBLE);
    }

    public void setNoContentText(String text) {
        noContentView.setNoContentData(text);
    }

    /** A failed request also ends the refresh or load that asked for it. */
    @Override
    public void onRequestError(Throwable throwable) {
        // The super call closes the dialog and shows the error. Whether loading more is enabled
        // stays as it was, so the same page can be asked for again.
        super.onRequestError(throwable);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
