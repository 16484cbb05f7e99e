/*
 * Shows one author's novels in pages, passing the author_id argument to every
 * NovelPresenter.getAuthorNovels call. initView sets up the RecyclerView and initData reads the
 * argument, creates the presenter and loads page 1; each registers an equivalent refresh and
 * load-more listener. onResult replaces the list on page 1 and appends on later pages. It shows
 * the empty view on an empty first page and rolls the page counter back after a failed later page.
 * Tapping a row opens the book detail screen, and tapping a tag opens that tag's category list.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.adapter.IndexBookList1Adapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WritingListFragment extends BaseRefreshFragment {
    /**
     * Set from the author_id argument in initData. It stays null when the fragment has no
     * arguments and is passed to the presenter as it is.
     */
    private String authorId;

    private RecyclerView recyclerView;
    private IndexBookList1Adapter adapter;
    private NovelPresenter presenter;
    private List<NovelModel> novels = new ArrayList<>();

    public WritingListFragment() {
        // Required empty public constructor
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Load-more asks for the next page and refresh reloads page 1. initData registers an
        // equivalent listener, so either setup leaves the same behaviour in place.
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

    private void loadNextPage() {
        // page is advanced before the request, and onResult or onRequestError steps it back if
        // that page fails.
        presenter.getAuthorNovels(authorId, ++page);
    }

    /**
     * Passes the novel id under the key novel_id.
     */
    private void openBookDetail(int novel_id) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id", novel_id);
        startActivity(intent);
    }

    //点击文章分类标签，要进入的分类列表
    private void openTagDetailList(int cid, String tag_name) {
        // The keys cid and name carry the category id and the tag name.
        Intent intent = new Intent(getActivity(), SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", tag_name);
        startActivity(intent);
    }

    /**
     * Builds the adapter once; later first pages replace its items.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new IndexBookList1Adapter(novels);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new IndexBookList1Adapter.OnItemActionListener() {
                @Override
                public void onItemClick(int position) {
                    // Ignores the tap when ClickUtil.isFastClick reports a fast click.
                    if (!ClickUtil.isFastClick()) {
                        // Looks the row up in novels. onResult appends the same items to both
                        // novels and the adapter, which keeps positions in step.
                        NovelModel model = novels.get(position);
                        openBookDetail(model.novel_id);
                    }
                }

                @Override
                public void onTagClick(int cid, String name) {
                    openTagDetailList(cid, name);
                }
            });
        } else {
            adapter.setItems(novels);
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Bundle.getString returns null when author_id is absent.
            authorId = getArguments().getString("author_id");
        }

        presenter = new NovelPresenter(this);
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
        loadData();

    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycle_view);

        setupRecycler();
    }

    @Override
    public void loadData() {
        // page = 1 makes onResult replace the list rather than append to it.
        page = 1;
        presenter.getAuthorNovels(authorId, page);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof NovelsListModel) {
                NovelsListModel result = (NovelsListModel) model;
                List<NovelModel> list = result.data.data;
                // A null or empty list is treated as the end of the data.
                if (list != null && list.size() > 0) {
                    if (page == 1) {
                        showContent();
                        // totalPages comes from last_page and is read only on the first page.
                        totalPages = result.data.last_page;
                        novels = result.data.data;
                        refreshAdapter();
                        // Jumps back to the top so a refreshed first page starts in view.
                        recyclerView.scrollToPosition(0);
                    } else {
                        novels.addAll(result.data.data);
                        if (adapter != null) {
                            adapter.addItems(result.data.data);
                        }
                    }
                } else {
                    // On an empty first page the empty view is shown and the rows cleared. Any
                    // empty page sets totalPages to page: an empty page 3 makes totalPages 3.
                    if (page == 1) {
                        showNoContent();
                        novels.clear();
                        refreshAdapter();
                    }
                    totalPages = page;
                }
            }

        } else {
            ToastUtil.show(model.msg);
            // Only later pages are rolled back. A failed page 2 returns page to 1, so the next
            // load-more asks for 2 again.
            if (model instanceof NovelsListModel && page > 1) {
                page--;
            }
        }

        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Same rollback for request errors, so a retried load-more repeats the failed page.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.recyclerview_layout;
    }


}
