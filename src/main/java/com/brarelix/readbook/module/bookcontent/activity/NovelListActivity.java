/*
 * Shows a paged, pull-to-refresh list of novels filtered by the category, tag, recommendation and
 * position ids passed in the launching Intent, and opens a book detail or tag list screen on tap.
 * onCreate wires the views first and then reads the extras, which creates the presenter before the
 * first initData call. initData, loadMore and the refresh listener all send the same presenter
 * request and differ only in page number. Results come back through onResult, which uses the
 * inherited pageIndex to choose between replacing the list (page 1) and appending (later pages).
 * Failures roll pageIndex back so the next load-more retries the same page.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.module.bookcontent.adapter.IndexBookList1Adapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NovelListActivity extends BaseRefreshActivity {

    private RecyclerView recyclerView;
    private IndexBookList1Adapter adapter;
    private NovelPresenter presenter;

    private List<NovelModel> novels = new ArrayList<>();

    private int categoryId;
    private int tagId;
    private int recmdId;
    private int positionId;

    /**
     * Missing extras default to 0 and are sent as they are in every request; the presenter is
     * built here because initData, called at the end, needs it.
     */
    private void initIntentData() {
        presenter = new NovelPresenter(this);
        String name = getIntent().getStringExtra("title");
        categoryId = getIntent().getIntExtra("pcid", 0);
        tagId = getIntent().getIntExtra("tag_id", 0);
        recmdId = getIntent().getIntExtra("recmd_id", 0);
        positionId = getIntent().getIntExtra("position_id", 0);
        binding.titleBar.setTitle(name);
        initData();
    }

    private void initView() {

        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycle_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh restarts from page 1 through initData; pulling up asks for the next page
        // through loadMore.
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

    private void loadMore() {
        // Advances the shared page counter before the request, so onResult sees the new page
        // number and appends the results instead of replacing them.
        int newPageIndex = ++pageIndex;
        presenter.getRecommendNovelsByTag(categoryId, tagId, recmdId, positionId, newPageIndex);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    private void openBookDetail(int id) {
        Intent intent = new Intent(NovelListActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", id);
        startActivity(intent);
    }


    private void openTagDetail(int cid, String name) {
        Intent intent = new Intent(NovelListActivity.this, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    private void setupAdapter() {
        // The adapter is built once, on the first page-1 result; later page-1 results, including a
        // refresh or an empty page, hand it the current list through setItems.
        if (adapter == null) {
            adapter = new IndexBookList1Adapter(novels);

            recyclerView.setAdapter(adapter);

            adapter.setListener(new IndexBookList1Adapter.OnItemActionListener() {
                @Override
                public void onItemClick(int position) {
                    // Clicks that come too close together are dropped; the position is looked up
                    // in the activity's novels list, which onResult grows alongside the adapter.
                    if (!ClickUtil.isFastClick()) {
                        NovelModel novelModel = novels.get(position);
                        openBookDetail(novelModel.novel_id);
                    }
                }

                @Override
                public void onTagClick(int cid, String name) {
                    openTagDetail(cid, name);
                }

            });
        } else {
            adapter.setItems(novels);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initIntentData();
    }


    @Override
    public void initData() {
        // Resetting to 1 before the request makes onResult replace the list rather than append to
        // it.
        pageIndex = 1;
        presenter.getRecommendNovelsByTag(categoryId, tagId, recmdId, positionId, pageIndex);
    }


    @Override
    public void onResult(BaseModel responseModel) {
        if (responseModel.code == 0) {
            if (responseModel instanceof RecmdNovelModel) {
                RecmdNovelModel recmdNovelModel = (RecmdNovelModel) responseModel;
                // pageCount is taken from the response only on page 1; later pages keep that
                // total.
                if (recmdNovelModel.data.data.size() > 0) {
                    if (pageIndex == 1) {
                        pageCount = recmdNovelModel.data.total_page;
                        // The response list becomes the backing list, so later pages are added
                        // into it.
                        novels = recmdNovelModel.data.data;
                        setupAdapter();
                    } else {
                        novels.addAll(recmdNovelModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(recmdNovelModel.data.data);
                        }
                    }
                } else {
                    // An empty page caps pageCount at the current page, e.g. an empty reply to
                    // page 4 sets pageCount to 4; on page 1 the old rows are also cleared.
                    if (pageIndex == 1) {
                        novels.clear();
                        setupAdapter();
                    }
                    pageCount = pageIndex;
                }
            }
        } else {
            ToastUtil.show(responseModel.msg);
            // Undoes the increment made by loadMore, e.g. a failed page 3 returns pageIndex to 2
            // so the next pull asks for page 3 again; page 1 is never lowered.
            if (responseModel instanceof RecmdNovelModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Same rollback for transport errors, applied whichever request failed.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
