/*
 * Lists authors matching a search keyword in a vertical list, one page at a time, with
 * pull-to-refresh and load-more. loadData resets page to 1 and loadNextPage advances it before
 * asking the presenter. onResult replaces the list for page 1 and appends later pages, while an
 * error code or a failed request rolls page back so the next load-more asks for the same page
 * again. The keyword comes from the "name" argument or from setKeyword, which reloads at once.
 * Tapping an author that has both ids opens that author's page.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.bookcontent.adapter.SearchAuthorListAdapter;
import com.brarelix.readbook.module.bookcontent.model.NovelAuthorsModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorListFragment extends BaseRefreshFragment {
    private String keyword;

    private RecyclerView recyclerView;

    private SearchAuthorListAdapter adapter;

    /**
     * Replaced by the page-1 response list and appended to for later pages.
     */
    private List<NovelAuthorsModel.DataBean.NovelAuthorBean> authorList = new ArrayList<>();

    private NovelPresenter presenter;


    @Override
    public int getContentLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Reloads from page 1 right away, so it needs the presenter created in initData; called
     * earlier it would reach a null presenter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            keyword = getArguments().getString("name");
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
        // The page is raised before the request so onResult and onRequestError see the number that
        // was asked for; for example page 2 becomes 3, and if that request fails page goes back to
        // 2.
        page++;
        presenter.searchNovelAuthors(keyword, page);
    }

    @Override
    public void loadData() {
        page = 1;
        presenter.searchNovelAuthors(keyword, page);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof NovelAuthorsModel) {
                NovelAuthorsModel listModel = (NovelAuthorsModel) model;
                List<NovelAuthorsModel.DataBean.NovelAuthorBean> list = listModel.data.data;
                // A null or empty page counts as no results.
                if (list == null || list.size() <= 0) {
                    // Only an empty first page clears the list and shows the empty view; an empty
                    // later page leaves loaded authors in place.
                    if (page == 1) {
                        showNoContent();
                        authorList.clear();
                        setupAdapter();
                    }
                    // The current page is recorded as the last one; for example an empty page 4
                    // sets totalPages to 4.
                    totalPages = page;
                } else {
                    if (page == 1) {
                        showContent();
                        // For a non-empty first page the total comes from the server's last_page.
                        totalPages = listModel.data.last_page;
                        // The field now points at the response list, which setupAdapter either
                        // builds the adapter over or passes on through setItems.
                        authorList = listModel.data.data;
                        setupAdapter();
                        // Scrolls to the top so a new search starts at its first result.
                        recyclerView.scrollToPosition(0);
                    } else {
                        // Later pages are added both to the field and to the adapter, and the
                        // adapter call is skipped if none exists yet.
                        authorList.addAll(listModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(listModel.data.data);
                        }
                    }
                }
                // Skipped when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    KeyboardUtils.hideSoftInput(getActivity(), recyclerView);
                }
            }
        } else {
            ToastUtil.showMessage(model.msg);
            // Only a failed author page beyond the first is rolled back; page 1 stays 1.
            if (model instanceof NovelAuthorsModel && page > 1) {
                page--;
            }
        }
        // Called for every response that reaches here, whether it succeeded or carried an error
        // code.
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Keeps page at 1 or above, so a failed first load still leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new SearchAuthorListAdapter(authorList);
            adapter.setKeyword(keyword);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<NovelAuthorsModel.DataBean.NovelAuthorBean>() {
                @Override
                public void onItemClick(NovelAuthorsModel.DataBean.NovelAuthorBean authorBean, int position) {
                    // Taps on authors missing either id are ignored.
                    if (TextUtils.isEmpty(authorBean.user_id) || TextUtils.isEmpty(authorBean.id)) {
                        return;
                    }
                    openAuthorPage(authorBean.id, authorBean.user_id);
                }
            });
        } else {
            // Keeps the adapter's keyword in step with the new search before the items are
            // replaced.
            adapter.setKeyword(keyword);
            adapter.setItems(authorList);
        }
    }

    private void openAuthorPage(String authorId, String userId) {
        // Passes both the author id and the user id as string extras.
        Intent intent = new Intent(getActivity(), AuthorPageActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }
}
