/*
 * Lists novels returned by the presenter's name search for a keyword, one page at a time, with
 * pull-to-refresh and load-more. loadData resets page to 1 and loadNextPage advances it. onResult
 * replaces the list for page 1 and appends later pages, and an error code or a failed request
 * rolls page back so the next load-more asks for the same page again. The keyword and
 * recommendMode come from the arguments, and setKeyword changes the keyword and reloads. In
 * recommend mode a tapped novel is posted as the chosen one and the host activity finishes;
 * otherwise its detail page opens, and tag taps open that tag's list.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.eventbus.ChooseRecommendNovelSuccessNotify;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.adapter.SearchResultListAdapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchNovelListFragment extends BaseRefreshFragment {
    private String keyword;

    private RecyclerView recyclerView;
    private SearchResultListAdapter adapter;
    /**
     * Replaced by the page-1 response list and appended to for later pages.
     */
    private List<NovelModel> novelList = new ArrayList<>();
    private NovelPresenter presenter;

    /**
     * Set from the "search_by_recommend_novel" argument, which Bundle.getBoolean reads as false
     * when absent.
     */
    private boolean recommendMode = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Reloads from page 1 right away, so it needs the presenter created in initData.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            keyword = getArguments().getString("name");
            recommendMode = getArguments().getBoolean("search_by_recommend_novel");
        }
        presenter = new NovelPresenter(this);
        loadData();
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh restarts at page 1, while load-more asks for the following page.
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // The page is raised before the request so a failure can lower it back; for example page 2
        // becomes 3 and returns to 2 on error.
        page++;
        presenter.searchNovelsByName(keyword, page, new Throwable());
    }

    @Override
    public void loadData() {
        page = 1;
        presenter.searchNovelsByName(keyword, page, new Throwable());
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof NovelsListModel) {
                NovelsListModel listModel = (NovelsListModel) model;
                List<NovelModel> list = listModel.data.data;
                // A null or empty page counts as no results.
                if (list == null || list.size() <= 0) {
                    // Only an empty first page clears the list and shows the empty view; an empty
                    // later page keeps what was loaded.
                    if (page == 1) {
                        showNoContent();
                        novelList.clear();
                        setupAdapter();
                    }
                    // The current page is recorded as the last one; for example an empty page 5
                    // sets totalPages to 5.
                    totalPages = page;
                } else {
                    if (page == 1) {
                        showContent();
                        // For a non-empty first page the total comes from the server's last_page.
                        totalPages = listModel.data.last_page;
                        // The field now points at the response list, which setupAdapter builds
                        // over or passes on through setItems.
                        novelList = listModel.data.data;
                        setupAdapter();
                        // Scrolls to the top so a new search starts at its first result.
                        recyclerView.scrollToPosition(0);
                    } else {
                        // Later pages are added both to the field and to the adapter, and the
                        // adapter call is skipped if none exists yet.
                        novelList.addAll(listModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(listModel.data.data);
                        }
                    }
                }
                // The keyboard is hidden only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    KeyboardUtils.hideSoftInput(getActivity(), recyclerView);
                }
            }
        } else {
            ToastUtil.showMessage(model.msg);
            // Only a failed novel page beyond the first is rolled back.
            if (model instanceof NovelsListModel && page > 1) {
                page--;
            }
        }
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Keeps page at 1 or above after a failed request.
        if (page > 1) {
            page--;
        }
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new SearchResultListAdapter(novelList, true);
            adapter.setKeyword(keyword);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new SearchResultListAdapter.OnSearchResultClickListener() {
                @Override
                public void onNovelClick(int novelId, String novelName, String authorName, String cover) {
                    // In recommend mode the chosen novel's id, name, author and cover go out as an
                    // event and the host activity finishes, so the screen that opened the search
                    // receives the choice.
                    if (recommendMode) {
                        EventBus.getDefault().post(new ChooseRecommendNovelSuccessNotify(novelId, novelName, authorName, cover));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        openBookDetail(novelId);
                    }
                }

                @Override
                public void onTagClick(int cid, String name) {
                    openTagDetail(cid, name);
                }
            });
        } else {
            // Keeps the adapter's keyword in step with the new search before the items are
            // replaced.
            adapter.setKeyword(keyword);
            adapter.setItems(novelList);
        }
    }

    private void openBookDetail(int novelId) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        // The novel id travels as an int extra.
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    private void openTagDetail(int cid, String tagName) {
        Intent intent = new Intent(getActivity(), SelectTagDetailListActivity.class);
        // The tag's cid and name are passed as extras.
        intent.putExtra("cid", cid);
        intent.putExtra("name", tagName);
        startActivity(intent);
    }
}
