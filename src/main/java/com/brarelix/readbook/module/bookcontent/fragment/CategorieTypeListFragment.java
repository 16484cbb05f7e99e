/*
 * Lists ranked novels for one category and page type in pages, requesting them through
 * NovelPresenter.getRankTypes and handling the answer in onResult, with CategorieTypeListAdapter
 * showing the rows. initData reads cid and page_type, records a category visit with
 * AnalyticsTracker, creates the presenter, sends the first request and wires pull-to-refresh and
 * load-more. Paging uses the inherited page counter: loadData resets it to 1, loadMore raises it,
 * and failures roll it back. Row clicks open BookDetailActivity, and tag clicks open
 * SelectTagDetailListActivity.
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
import com.brarelix.readbook.module.bookcontent.adapter.CategorieTypeListAdapter;
import com.brarelix.readbook.module.bookcontent.model.RankTypeListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CategorieTypeListFragment extends BaseRefreshFragment {
    private RecyclerView recyclerView;
    private CategorieTypeListAdapter adapter;
    private NovelPresenter presenter;
    private int cid;
    private int pageType;
    /**
     * Backs row click lookups: positions from the adapter are resolved against this list.
     */
    private List<RankTypeListModel.DataBean> rankList = new ArrayList<>();

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void loadMore() {
        // page is raised before the call; onResult and onRequestError lower it again if this
        // request fails.
        presenter.getRankTypes(cid, pageType, ++page);
    }


    @Override
    protected void initData() {
        // Missing arguments leave cid and pageType at 0, and those zeros are still sent to
        // tracking and to the request.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
            pageType = getArguments().getInt("page_type");
        }
        AnalyticsTracker.trackCategoryInnerVisit(getActivity(), pageType);
        presenter = new NovelPresenter(this);
        loadData();
        // The listeners are attached after the first request has been sent, from initData rather
        // than initView.
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        initRecyclerView();
    }

    @Override
    public void loadData() {
        page = 1;
        presenter.getRankTypes(cid, pageType, page);
    }


    @Override
    public void onResult(BaseModel baseModel) {
        if (baseModel.code == 0) {
            if (baseModel instanceof RankTypeListModel) {
                RankTypeListModel data = (RankTypeListModel) baseModel;
                // A null data list is handled the same way as an empty page.
                if (data.data != null && data.data.size() > 0) {
                    // Any non-empty page switches to the content view.
                    showContent();
                    if (page == 1) {
                        rankList = data.data;
                        refreshAdapter();
                    } else {
                        rankList.addAll(data.data);
                        if (adapter != null) {
                            adapter.addItems(data.data);
                        }
                    }
                } else {
                    // Only an empty first page clears the list and shows the empty message; an
                    // empty later page, such as page 4, just sets totalPages to 4 and leaves the
                    // rows on screen.
                    if (page == 1) {
                        rankList.clear();
                        refreshAdapter();
                        showNoContent();
                        setNoContentData(getString(R.string.novel_result_list_is_empty));
                    }
                    totalPages = page;
                }
            }

        } else {
            ToastUtil.show(baseModel.msg);
            // A non-zero code on a later rank page moves page back by one, for example from 3 to
            // 2.
            if (baseModel instanceof RankTypeListModel && page > 1) {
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

    private void refreshAdapter() {
        // Created once together with its click listener; later first-page results only replace the
        // adapter's items.
        if (adapter == null) {
            adapter = new CategorieTypeListAdapter(rankList);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new CategorieTypeListAdapter.OnCategoryActionListener() {
                @Override
                public void onItemClick(int position) {
                    // novel_id is read from rankList at the clicked position, so this list has to
                    // match what the adapter shows.
                    openBookDetail(rankList.get(position).novel_id);
                }

                @Override
                public void onTagClick(int id, String name) {
                    openTagDetail(id, name);
                }
            });
        } else {
            adapter.setItems(rankList);
        }
    }

    private void openBookDetail(int id) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id", id);
        // click_resource marks the ranking page as the source of the book detail visit.
        intent.putExtra("click_resource", "categories_rank_page");
        startActivity(intent);
    }

    private void openTagDetail(int id, String tagName) {
        Intent intent = new Intent(getActivity(), SelectTagDetailListActivity.class);
        intent.putExtra("cid", id);
        intent.putExtra("name", tagName);
        startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity_list;
    }
}
