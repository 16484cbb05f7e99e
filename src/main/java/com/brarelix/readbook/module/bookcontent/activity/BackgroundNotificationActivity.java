/*
 * Shows a paged list of notices fetched through AuthorPresenter. onCreate builds the title bar and
 * RecyclerView first, then creates the presenter, which at once requests page 1. Refresh asks for
 * page 1 again, and load-more advances pageIndex before asking for the next page. Responses arrive
 * in onResult, which replaces the list on page 1 and appends on later pages; a failed or errored
 * later page steps pageIndex back so the next load-more retries it. Tapping a row opens the detail
 * screen with the notice id and marks the row read locally; leaving posts a UserInfoUpdateNotify
 * on the default EventBus.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.bookcontent.adapter.BackgroundNotificationAdapter;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticesModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台通知 界面
 */
public class BackgroundNotificationActivity extends BaseRefreshActivity {

    /**
     * Created in initPresenter, which runs after initView; initData calls it directly, so nothing
     * may call initData before initPresenter.
     */
    private AuthorPresenter presenter;
    private BackgroundNotificationAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; a non-empty first page replaces it with the response's own
     * list, and later pages are appended to it.
     */
    private List<AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean> notices = new ArrayList<>();

    /**
     * 初始化创建presenter
     */
    private void initPresenter() {
        // Must be assigned before initData, which uses it straight away to request page 1.
        presenter = new AuthorPresenter(this);
        initData();
    }

    /**
     * 初始化列表视图
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both gestures land here: load-more moves to the next page, while refresh goes through
        // initData and so restarts at page 1.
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
                onBackPressed();
            }
        });
        binding.titleBar.setTitle("后台通知");
        // Must be found before initRecyclerView and before any response reaches setupAdapter,
        // which sets the adapter on it.
        recyclerView = findViewById(R.id.recycle_view);
        initRecyclerView();

    }

    /**
     * 刷新界面数据
     */
    @Override
    public void initData() {
        // A pull-to-refresh restarts at page 1, which makes onResult replace the list instead
        // of appending.
        this.pageIndex = 1;
        presenter.getNotices(pageIndex);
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
        // Incremented before the response arrives; onResult reads pageIndex to decide between
        // replace and append.
        pageIndex += 1;
        presenter.getNotices(pageIndex);
    }

    /**
     * 创建设置adapter
     */
    private void setupAdapter() {
        // The adapter is built on the first page-1 result that reaches here; later page-1 results,
        // such as a refresh, only hand it the new list.
        if (adapter == null) {
            adapter = new BackgroundNotificationAdapter(notices);
            recyclerView.setAdapter(adapter);

            adapter.setItemClickListener(new OnItemClickListener<AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean>() {
                @Override
                public void onItemClick(AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean item, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.id);
                    intent.setClass(BackgroundNotificationActivity.this, BackgroundNotificationDetailActivity.class);
                    startActivity(intent);

                    // Marks the row read at once so it redraws without a reload; position indexes
                    // notices, the list the adapter was given.
                    notices.get(position).is_read = true;
                    adapter.updateItem(notices.get(position), position);
                }
            });
        } else {
            adapter.setItems(notices);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the title-bar back button and the system back key come through here, so the event
        // is posted on every exit by back before finish.
        UserInfoUpdateNotify notify = new UserInfoUpdateNotify("", 100);
        EventBus.getDefault().post(notify);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must come first: initPresenter starts a request whose result needs recyclerView
        // to be set.
        initView();
        initPresenter();
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // Only code 0 counts as success; any other code shows msg as a toast.
        if (baseModel.code == 0) {
            if (baseModel instanceof AuthorNoticesModel) {
                AuthorNoticesModel entity = (AuthorNoticesModel) baseModel;
                // Example: page 1 returns 10 items, so pageCount takes total and the list is
                // replaced; load-more then sets pageIndex to 2 and those items are appended.
                if (entity.data.notices.data.size() > 0) {
                    if (pageIndex == 1) {
                        pageCount = entity.data.notices.total;
                        notices = entity.data.notices.data;
                        setupAdapter();
                        showContent();
                    } else {
                        notices.addAll(entity.data.notices.data);
                        if (adapter != null) {
                            adapter.addItems(entity.data.notices.data);
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        notices.clear();
                        showNoContent();
                        setNoContentText(getString(R.string.content_is_empty));
                        setupAdapter();
                    }
                    // An empty page marks the end: pageCount becomes the current page, so an empty
                    // page 4 sets pageCount to 4.
                    pageCount = pageIndex;
                }
            }
        } else {
            ToastUtil.show(baseModel.msg);
            // Only a later page is rolled back, so pageIndex again names the last page that
            // loaded; page 1 is never decremented.
            if (baseModel instanceof AuthorNoticesModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        // Runs on every response path, success or not.
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Request errors roll back the same way, e.g. a load-more that moved pageIndex from 2 to 3
        // and then failed returns it to 2.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
