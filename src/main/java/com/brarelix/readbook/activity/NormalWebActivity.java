/*
 * Shows one web page inside a BaseRefreshActivity pull-to-refresh layout, taking its title from
 * the launching intent's "title" extra and its address from the "JUMP_URL" extra. onCreate binds
 * the BaseWebView first. setupListeners then sets the title bar, loads the page through initData
 * and registers a refresh listener that loads the same address again. The WebViewClient's
 * onPageFinished ends the pull-to-refresh once the page is done.
 */
package com.brarelix.readbook.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.base.view.BaseWebView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;

public class NormalWebActivity extends BaseRefreshActivity {

    private String url;
    private BaseWebView webView;

    private void bindViews() {
        webView = (BaseWebView) findViewById(R.id.webview);
    }

    private void setupListeners() {
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("JUMP_URL");
        binding.titleBar.setTitle(title);
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This loads the page at once, so webView must already be bound by bindViews.
        initData();
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Stops the pull-to-refresh indicator of the base class's refreshLayout each time
                // the WebView reports a finished page.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must come before setupListeners, which uses webView both to load the page and
        // to attach the client.
        bindViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView = null;
        }
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public View getHeaderView() {
        return null;
    }
}
