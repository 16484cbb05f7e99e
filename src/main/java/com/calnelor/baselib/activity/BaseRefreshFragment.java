package com.calnelor.baselib.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelor.baselib.databinding.BaseRefreshFragmentBinding;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A fragment whose list refreshes when pulled down and loads the next page when pulled up
 * (base_refresh_fragment): an optional head above it (getHeadLayoutId) and the list's content
 * (getContentLayoutId). The subclass finds its views in initView, sets itself up in initData and
 * loads the first page in loadData. It counts the pages in page (the page last asked for) and
 * totalPages (the last page there is); finishLoading, after each answer, ends the refresh or load
 * and allows loading more only while pages remain.
 */
public abstract class BaseRefreshFragment extends BaseFragment {
    protected BaseRefreshFragmentBinding binding;
    public int page = 1;
    /** Unknown (no end) until the list learns it: from the answer, or from an empty page. */
    public int totalPages = Integer.MAX_VALUE;

    public abstract int getContentLayoutId();

    protected abstract void initView(View view);

    public abstract void loadData();

    public int getHeadLayoutId() {
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = BaseRefreshFragmentBinding.inflate(inflater, container, false);
        if (getHeadLayoutId() != 0) {
            inflater.inflate(getHeadLayoutId(), binding.rlHead, true);
        }
        binding.refreshLayout.addView(inflater.inflate(getContentLayoutId(), binding.refreshLayout, false), 0);
        return binding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        initView(view);
    }

    @Override
    protected void initData() {
    }

    /** Loads the first page again, once the fragment's view exists. */
    public void reload() {
        if (getView() != null) {
            loadData();
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        binding.refreshLayout.setOnRefreshListener(listener);
    }

    public void setLoadMoreListener(OnRefreshLoadMoreListener listener) {
        binding.refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    public void finishLoading() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setEnableLoadMore(page < totalPages);
    }

    public void showContent() {
        binding.ncv.setVisibility(View.GONE);
    }

    public void showNoContent() {
        binding.ncv.setVisibility(View.VISIBLE);
    }

    public void setNoContentData(String text) {
        binding.ncv.setNoContentData(text);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
