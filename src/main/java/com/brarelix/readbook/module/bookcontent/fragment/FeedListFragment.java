/*
 * Pages through one user's posts, keyed by the "user_id" argument, using the inherited page
 * counter. A refresh asks for page 1 and replaces the list, while load-more asks for the next page
 * and appends it to the adapter. When a page request fails, either by error code or by exception,
 * the counter steps back so the same page is asked for again. Tapping a post or its novel opens
 * the matching detail screen.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.adapter.TopicCircleAdapter;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed内容列表
 */
public class FeedListFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private TopicCircleAdapter adapter;

    private CirclePresenter presenter;
    private String userId;

    /**
     * Holds the first page only; later pages go straight to the adapter through addItems, so this
     * list does not grow with them.
     */
    private List<DynamicListModel.DataBeanX.DataBean> feeds = new ArrayList<>();

    @Override
    protected void initData() {

        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
        }
        presenter = new CirclePresenter(this);
        loadData();
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // A refresh always restarts at page 1 so onResult replaces rather than appends.
        page = 1;
        presenter.loadUserPostsById(userId, page);
    }

    private void loadNextPage() {
        // The page counter is incremented before the request, and it is rolled back if that
        // request fails.
        presenter.loadUserPostsById(userId, ++page);
    }

    @Override
    public void onResult(BaseModel data) {
        // A non-empty first page shows content and replaces the list, and a non-empty later page
        // is appended. An empty first page shows the empty state and clears the list, while an
        // empty later page just refreshes the adapter with what it has. A null data block counts
        // as empty, but a present block must carry a non-null inner list for size().
        if (data.code == 0) {
            if (data instanceof DynamicListModel) {
                DynamicListModel listData = (DynamicListModel) data;
                DynamicListModel.DataBeanX dataBeanX = listData.data;
                if (dataBeanX != null && dataBeanX.data.size() > 0) {
                    if (page == 1) {
                        showContent();
                        feeds = listData.data.data;
                        refreshAdapter();
                    } else {
                        // Relies on the adapter built by an earlier first-page result.
                        adapter.addItems(listData.data.data);
                    }
                } else {
                    if (page == 1) {
                        showNoContent();
                        feeds.clear();
                    }
                    refreshAdapter();
                }
            }
        } else {
            ToastUtil.showText(data.msg);
            // Only a failed DynamicListModel reply past page 1 steps back: if the request for page
            // 3 fails, page returns to 2 and the next load-more asks for 3 again.
            if (data instanceof DynamicListModel && page > 1) {
                page--;
            }
        }
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        if (page > 1) {
            page--;
        }
    }

    /**
     * 打开书籍详情
     */
    private void openBookDetail(int bookId) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id", bookId);
        startActivity(intent);
    }

    /**
     * 打开帖子详情
     */
    private void openTopicDetail(String topicId) {
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("dynamic_id", topicId);
        startActivity(intent);
    }

    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new TopicCircleAdapter(getActivity(), feeds);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new TopicCircleAdapter.ActionListener() {
                @Override
                public void onNovelClick(int novelId) {
                    openBookDetail(novelId);
                }

                @Override
                public void onPostClick(String postId) {
                    // Post taps pass through ClickUtil.isFastClick before opening; novel taps open
                    // without that check.
                    if (!ClickUtil.isFastClick()) {
                        openTopicDetail(postId);
                    }
                }
            });
        } else {
            adapter.setItems(feeds);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.recyclerview_layout;
    }
}
