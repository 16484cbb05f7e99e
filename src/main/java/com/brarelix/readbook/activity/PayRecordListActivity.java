/*
 * Lists payment records in a RecyclerView, with pull-to-refresh and load-more paging from
 * BaseRefreshActivity. onCreate sets up the views first and then creates the NovelPresenter, whose
 * getPayRecords results come back in onResult. The first page replaces the list and sets pageCount
 * from total_page, and later pages append to it. pageIndex is advanced before a load-more request
 * and stepped back when that request fails, so the next attempt asks for the same page again.
 */
package com.brarelix.readbook.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.PayRecordListModel;
import com.brarelix.readbook.module.bookcontent.adapter.PayRecordAdapter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有下拉加载的recyclerview页面
 */
public class PayRecordListActivity extends BaseRefreshActivity {

    private RecyclerView recyclerView;
    private PayRecordAdapter adapter;
    /**
     * This list is shared with the adapter. The first page replaces the reference with the
     * response list, and later pages append to it.
     */
    private List<PayRecordListModel.DataBean.PayRecordBean> payRecords = new ArrayList<>();
    private NovelPresenter presenter;

    private void initPresenter() {
        presenter = new NovelPresenter(this);
        // initData needs presenter, so it can run only after the presenter is created.
        initData();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.setTitle("充值记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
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

    private void loadNextPage() {
        // pageIndex goes up before the request so onResult can tell a later page from the first.
        // For example, after page 1 this asks for page 2.
        int page = ++pageIndex;
        presenter.getPayRecords(page);
    }

    private void refreshAdapter() {
        // The adapter is created on the first call and is given the current list through setItems
        // after that.
        if (adapter == null) {
            adapter = new PayRecordAdapter(payRecords);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(payRecords);
        }
    }

    @Override
    public void initData() {
        // Setting pageIndex back to 1 makes the next onResult replace the list instead of
        // appending to it.
        pageIndex = 1;
        presenter.getPayRecords(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initPresenter();
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof PayRecordListModel) {
                PayRecordListModel payRecordListModel = (PayRecordListModel) model;
                List<PayRecordListModel.DataBean.PayRecordBean> items = payRecordListModel.data.data;
                // A null or empty page counts as the end of the data.
                if (items != null && items.size() > 0) {
                    if (pageIndex == 1) {
                        showContent();
                        pageCount = payRecordListModel.data.total_page;
                        payRecords = payRecordListModel.data.data;
                        refreshAdapter();
                    } else {
                        // The new items go both to payRecords and to the adapter, which keeps the
                        // two lists in step for later refreshes.
                        payRecords.addAll(payRecordListModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(payRecordListModel.data.data);
                        }
                    }
                } else {
                    // Only an empty first page clears the list and shows the no-content state. An
                    // empty later page keeps what is already shown.
                    if (pageIndex == 1) {
                        showNoContent();
                        payRecords.clear();
                        refreshAdapter();
                    }
                    // The current page becomes the page count. For example, an empty response to
                    // page 3 sets pageCount to 3.
                    pageCount = pageIndex;
                }

            }
        } else {
            ToastUtil.showMessage(model.msg);
            // A failed load-more moves pageIndex back. For example, a failed page 3 returns it to
            // 2, so the next load-more asks for page 3 again. A failed first page stays at 1.
            if (model instanceof PayRecordListModel && pageIndex > 1) {
                pageIndex--;
            }
        }

        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Request errors move pageIndex back in the same way as error codes do in onResult.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public View getHeaderView() {
        return null;
    }
}
