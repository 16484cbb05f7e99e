package com.calnelor.baselib.activity;

import android.view.View;

import com.calnelor.baselib.databinding.BaseCustomHeaderRefreshActivityBinding;

/**
 * A refreshing list like BaseRefreshActivity's, under a header of the subclass's own
 * (getHeaderLayoutResId, e.g. a search box) instead of the title bar; the list's content is
 * getContentLayoutResId (base_custom_header_refresh_activity).
 */
public abstract class BaseCustomHeaderRefreshActivity extends BaseRefreshActivity {
    protected BaseCustomHeaderRefreshActivityBinding headerBinding;

    public abstract int getContentLayoutResId();

    @Override
    public View getHeaderView() {
        // This class builds its own content in createContentView and never calls getHeaderView.
        return null;
    }

    @Override
    protected View createContentView() {
        headerBinding = BaseCustomHeaderRefreshActivityBinding.inflate(getLayoutInflater());
        // This must come first, because it sets refreshLayout, which the content is added to
        // below.
        setupRefreshLayout(headerBinding.refreshLayout, headerBinding.ncv, headerBinding.rlBottom);
        getLayoutInflater().inflate(getHeaderLayoutResId(), headerBinding.rlHeaderContainer, true);
        // Index 0 puts the content ahead of the children the refresh layout already has.
        refreshLayout.addView(getLayoutInflater().inflate(getContentLayoutResId(), refreshLayout, false), 0);
        return headerBinding.getRoot();
    }

    public void setHeaderBackground(int color) {
        // headerBinding is null until createContentView runs in onCreate.
        headerBinding.rlHeaderContainer.setBackgroundColor(color);
    }
}
