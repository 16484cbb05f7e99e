/*
 * Shows an author's income: month, seven-day and yesterday totals, plus a paged list of orders
 * fetched from a fixed start date up to today's date. Pull-to-refresh restarts at page 1, and
 * load-more asks for the next page. Each reply rewrites the totals and then either replaces or
 * extends the list. pageIndex advances only when a page actually arrives, which requestedPage
 * tracks.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.IncomeListAdapter;
import com.brarelix.readbook.module.bookcontent.model.OrderIndexModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailActivity extends BaseRefreshActivity {
    private TextView monthTotalText;
    private TextView weekTotalText;
    private TextView yesterdayTotalText;
    private AuthorPresenter bookPresenter;
    private RecyclerView recyclerView;
    private List<OrderIndexModel.DataBean.OrdersBean.OrderBean> orders = new ArrayList<>();
    private IncomeListAdapter incomeAdapter;
    /**
     * Page number of the request in flight. It is copied into pageIndex only when a successful
     * reply arrives.
     */
    private int requestedPage = 1;

    private void initPresenter() {
        bookPresenter = new AuthorPresenter(this);

        initData();
    }

    private void initRecycler() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initViews() {
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitle("收入明细");

        recyclerView = findViewById(R.id.recycle_view);
        monthTotalText = findViewById(R.id.tv_month_total);
        weekTotalText = findViewById(R.id.tv_7_days_total);
        yesterdayTotalText = findViewById(R.id.tv_yesterday_total);

        initRecycler();
    }


    private void loadMore() {
        // The next page is requested, and the page index is raised only when its result arrives.
        requestedPage = pageIndex + 1;
        // Example: with pageIndex at 2, this sends page 3. If that reply has a non-zero code,
        // pageIndex stays at 2 and the next load-more asks for page 3 again.
        bookPresenter.getOrderIndex(requestedPage, "2019-01-01", DateUtil.format("yyyy-MM-dd"));
    }

    private void refreshList() {
        // The adapter is created on the first list result; after that, it is given the current
        // list through setItems.
        if (incomeAdapter == null) {
            incomeAdapter = new IncomeListAdapter(orders);
            recyclerView.setAdapter(incomeAdapter);
        } else {
            incomeAdapter.setItems(orders);
        }
    }

    @Override
    public void initData() {
        // Both counters are reset so the reply is treated as page 1 and replaces the list.
        pageIndex = 1;
        requestedPage = 1;
        bookPresenter.getOrderIndex(pageIndex, "2019-01-01", DateUtil.format("yyyy-MM-dd"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initPresenter();
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.activity_income_detail;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onResult(BaseModel data) {
        if (data.code == 0) {
            if (data instanceof OrderIndexModel) {
                OrderIndexModel model = (OrderIndexModel) data;
                // Runs before the branches below, so they see the page that was actually returned.
                pageIndex = requestedPage;
                //总收入
                monthTotalText.setText(model.data.count_data.month);
                weekTotalText.setText(model.data.count_data.week);
                yesterdayTotalText.setText(model.data.count_data.yesterday);
                //list数据
                if (model.data.orders.data.size() > 0) {
                    // Page 1 replaces the stored list and takes pageCount from last_page; later
                    // pages append to the stored list and to the adapter.
                    if (pageIndex == 1) {
                        pageCount = model.data.orders.last_page;
                        orders = model.data.orders.data;
                        refreshList();
                    } else {
                        orders.addAll(model.data.orders.data);
                        if (incomeAdapter != null) incomeAdapter.addItems(model.data.orders.data);
                    }
                } else {
                    // An empty page ends paging: pageCount becomes the current page. On page 1,
                    // the old list is also cleared, so an empty refresh shows no orders.
                    if (pageIndex == 1) {
                        orders.clear();
                        refreshList();
                    }
                    pageCount = pageIndex;
                }
            }
        } else {
            ToastUtil.showToast(data.msg);
        }
        updateLoadingState();
    }
}
