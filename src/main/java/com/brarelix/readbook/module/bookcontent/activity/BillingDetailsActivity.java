/*
 * Lists gold records page by page, fetched through NovelPresenter. Start-up and refresh request
 * page 1, whose result replaces the list, while load-more advances pageIndex and appends what
 * comes back. An empty page fixes pageCount at the current page. Failed later-page responses and
 * request errors step pageIndex back, so the next load-more asks for the same page again. Rows
 * have no click handling, and the back button just finishes the screen.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.BillingDetailsAdapter;
import com.brarelix.readbook.module.bookcontent.model.BillingDetailsModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计费明细界面
 */
public class BillingDetailsActivity extends BaseRefreshActivity {

    private NovelPresenter presenter;
    private BillingDetailsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; a non-empty first page replaces it with the response's own
     * list, and later pages are appended to it.
     */
    private List<BillingDetailsModel.DataBean.BillingDetailBean> details = new ArrayList<>();

    /**
     * 初始化创建presenter
     */
    private void initPresenter() {
        // Must exist before initData, which calls it straight away.
        presenter = new NovelPresenter(this);
        initData();
    }

    /**
     * 初始化列表视图
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.setTitle("明细");
        // Must be found before initRecyclerView and before any response reaches setupAdapter.
        recyclerView = findViewById(R.id.recycle_view);
        initRecyclerView();
    }

    /**
     * 刷新界面数据
     */
    @Override
    public void initData() {
        // Refresh restarts at page 1, which makes onResult replace the list instead of appending.
        this.pageIndex = 1;
        presenter.getGoldRecords(pageIndex);
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    /**
     * 获取下一页数据
     */
    private void loadNextPage() {
        // Advanced before the request; onResult checks pageIndex to choose between replace and
        // append.
        pageIndex += 1;
        presenter.getGoldRecords(pageIndex);
    }

    /**
     * 创建设置adapter
     */
    private void setupAdapter() {
        // Built on the first page-1 result that reaches here; later page-1 results only hand it
        // the new list.
        if (adapter == null) {
            adapter = new BillingDetailsAdapter(details);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(details);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, since initPresenter starts a request whose result needs
        // recyclerView.
        initView();
        initPresenter();
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // Only code 0 counts as success; any other code shows msg as a toast.
        if (baseModel.code == 0) {
            if (baseModel instanceof BillingDetailsModel) {
                BillingDetailsModel entity = (BillingDetailsModel) baseModel;
                if (entity.data.data.size() > 0) {
                    if (pageIndex == 1) {
                        // Here pageCount comes from total_page. Example: page 1 returns 20 records
                        // with total_page 5, so pageCount is 5 and the list is replaced; load-more
                        // to page 2 appends its records.
                        pageCount = entity.data.total_page;
                        details = entity.data.data;
                        setupAdapter();
                        showContent();
                    } else {
                        details.addAll(entity.data.data);
                        if (adapter != null) {
                            adapter.addItems(entity.data.data);
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        details.clear();
                        showNoContent();
                        setNoContentText(getString(R.string.content_is_empty));
                        setupAdapter();
                    }
                    // An empty page ends paging: pageCount becomes the current page, so an empty
                    // page 3 sets pageCount to 3.
                    pageCount = pageIndex;
                }
            }
        } else {
            ToastUtil.show(baseModel.msg);
            // Only a later page is rolled back, so pageIndex again names the last page that
            // loaded; page 1 is never decremented.
            if (baseModel instanceof BillingDetailsModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        // Runs on every response path, success or not.
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Request errors roll back the same way: a load-more that moved pageIndex from 4 to 5 and
        // then failed returns it to 4.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
