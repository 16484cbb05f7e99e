/*
 * Builds one of two layouts in onCreate, depending on fitSystemWindows, and keeps its refresh
 * layout and no-content view in fields that the later methods share. The subclass's content is
 * inserted into the refresh layout before setContentView, so it is in place when the screen is
 * shown. After each answer the subclass calls finishLoading; a failed request instead goes through
 * onRequestError, which ends the pull without touching paging.
 */
package com.calnelor.baselib.activity;

import android.os.Bundle;
import android.view.View;

import com.calnelor.baselib.databinding.BaseRefreshActivityBinding;
import com.calnelor.baselib.databinding.BaseRefreshNoFitsystemActivityBinding;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A screen whose whole content (getContentLayoutId) refreshes when pulled down and loads the next
 * page when pulled up; paging as in BaseRefreshFragment (page, totalPages, loadData,
 * finishLoading). It has a title bar titled getPageTitle() (base_refresh_activity); with
 * fitSystemWindows set to false before super.onCreate, it has none and the content reaches under
 * the status bar (base_refresh_no_fitsystem_activity).
 */
public abstract class BaseRefreshFragmentActivity extends BaseFragmentActivity {
    protected boolean fitSystemWindows = true;
    /** Null without fitSystemWindows. */
    protected TitleBar titleBar;
    protected SmartRefreshLayout refreshLayout;
    protected NoContentView noContentView;
    public int page = 1;
    public int totalPages = Integer.MAX_VALUE;

    public abstract int getContentLayoutId();

    public abstract void loadData();

    public String getPageTitle() {
        // With the default empty title, the title bar shows no text unless a subclass overrides
        // this.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root;
        // The flag is read here, after super.onCreate, so a subclass must change it before calling
        // super.onCreate for it to take effect.
        if (fitSystemWindows) {
            BaseRefreshActivityBinding binding = BaseRefreshActivityBinding.inflate(getLayoutInflater());
            titleBar = binding.titleBar;
            titleBar.setTitle(getPageTitle());
            refreshLayout = binding.refreshLayout;
            noContentView = binding.ncv;
            root = binding.getRoot();
        } else {
            BaseRefreshNoFitsystemActivityBinding binding = BaseRefreshNoFitsystemActivityBinding.inflate(getLayoutInflater());
            refreshLayout = binding.refreshLayout;
            noContentView = binding.ncv;
            root = binding.getRoot();
        }
        // Inflating with the refresh layout as parent but not attaching gives the content that
        // layout's params; index 0 puts it ahead of any children the layout already holds.
        refreshLayout.addView(getLayoutInflater().inflate(getContentLayoutId(), refreshLayout, false), 0);
        setContentView(root);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With page 3 and totalPages 3, loading more turns off; while totalPages stays at
        // Integer.MAX_VALUE it stays on.
        refreshLayout.setEnableLoadMore(page < totalPages);
    }

    public void showContent() {
        noContentView.setVisibility(View.GONE);
    }

    public void showNoContent() {
        noContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // The parent closes the loading dialog and shows the error; load-more enablement is left
        // as it was.
        super.onRequestError(throwable);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
