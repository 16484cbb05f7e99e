/*
 * Shows one category's index page: recommendation sections from an index request above a
 * four-column grid of novels that can be sorted by newest or hottest and extended by load-more
 * paging. The page_type argument picks the category and tag from ParamKeys.PARENT_CATEGORIES. Only
 * page 0 loads as soon as data is initialised; other pages wait for loadData, such as from a
 * pull-to-refresh. Two presenters report to the same onResult, one for chapter details and one for
 * index and list data, and onResult dispatches on the model type. Tapping a book either opens its
 * detail screen or requests a chapter and opens it.
 */
package com.brarelix.readbook.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.LogoutSuccessNotify;
import com.brarelix.readbook.module.bookcontent.activity.NovelListActivity;
import com.brarelix.readbook.module.bookcontent.adapter.IndexBookList22Adapter;
import com.brarelix.readbook.module.bookcontent.adapter.IndexDataAdapter;
import com.brarelix.readbook.module.bookcontent.model.IndexModel;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.util.ParamKeys;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.reader.state.ReadSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexContentFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private TextView indexName;
    private IndexDataAdapter indexAdapter;
    private IndexModel indexModel;
    private NovelPresenter readPresenter;
    private NovelPresenter indexPresenter;
    private int categoryId;
    private int tagId;
    private ChapterDetailModel chapterModel;
    private int pageType;
    private RecyclerView bookListRecycler;
    private IndexBookList22Adapter bookListAdapter;

    private TextView newestTab;
    private TextView hottestTab;
    private String sortOrder = "updated_at"; // 默认最新排序
    /**
     * Backs the book grid and holds the pages loaded so far in the current sort order.
     */
    private List<NovelModel> novels = new ArrayList<>();
    private NestedScrollView scrollView;
    private LinearLayout llAllBook;
    /**
     * Page asked for by the most recent list request. It is copied into page only when the
     * NovelsListModel response arrives, so page always names the last page received.
     */
    private int requestedPage = 1;

    private void loadMoreNovels() {
        // The next page follows the last one received; with page 2 loaded, this asks for page 3. A
        // positive tagId is sent as text, and anything else is sent as an empty string.
        requestedPage = page + 1;
        indexPresenter.getCategoryNovels(categoryId, tagId > 0 ? String.valueOf(tagId) : "", sortOrder, requestedPage);
    }

    private void openBookDetail(int novel_id) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id", novel_id);
        startActivity(intent);
    }

    /**
     * The current tagId is forwarded with the section's identifiers so the list screen stays
     * filtered the same way.
     */
    private void openNovelList(int pcid, int recmd_id, int position_id, String title) {
        Intent intent = new Intent(getActivity(), NovelListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pcid", pcid);
        intent.putExtra("tag_id", tagId);
        intent.putExtra("recmd_id", recmd_id);
        intent.putExtra("position_id", position_id);
        startActivity(intent);
    }

    /**
     * The first call creates the adapter with the click listener, and later calls hand the current
     * novels list to setItems. Items with flyleaf 1 start reading straight away at the user's
     * saved order, and all others open the detail screen.
     */
    private void refreshBookList() {
        if (bookListAdapter == null) {
            bookListAdapter = new IndexBookList22Adapter(novels);
            bookListRecycler.setAdapter(bookListAdapter);

            bookListAdapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
                @Override
                public void onItemClick(NovelModel item, int position) {
                    if (item.flyleaf == 1) {
                        startReading(String.valueOf(item.novel_id), item.user_read_order, "");
                    } else {
                        openBookDetail(item.novel_id);
                    }
                }
            });
        } else {
            bookListAdapter.setItems(novels);
        }
    }

    private void refreshIndexData() {
        // With no adapter and no index data yet, there is nothing to show, so the call returns.
        // Once the adapter exists, later calls only push the current index data to it.
        if (indexAdapter == null) {
            if (indexModel == null) {
                return;
            }
            indexAdapter = new IndexDataAdapter(getActivity(), categoryId, tagId, indexModel.data);
            recyclerView.setAdapter(indexAdapter);

            indexAdapter.setListener(new IndexDataAdapter.IndexDataAdapterListener() {
                @Override
                public void onChangeClick(int pcid, int recmd_id, int position_id, final int index, float total, int pageNum) {
                    // Each section shows 5 books, so the page count is total / 5 rounded up. total
                    // is a float, so the division is not truncated. With total 12, maxPage is 3:
                    // pageNum 1 gives 2, and pageNum 3 wraps back to 1.
                    int maxPage = (int) Math.ceil(total / 5);
                    int pagenum = 1;
                    if (pageNum < maxPage) {
                        pagenum = pageNum + 1;
                    }

                    final int p = pagenum;
                    CustomApi bookApi = ApiClient.getInstance().getCustomApi();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pcid", String.valueOf(pcid));
                    map.put("recmd_id", String.valueOf(recmd_id));
                    // The request fixes position_id at 1 and the limit at 5, whatever position_id
                    // the adapter passed.
                    map.put("position_id", "1");
                    map.put("p", String.valueOf(pagenum));
                    map.put("limit", "5");
                    map.put("tag_id", String.valueOf(tagId));

                    bookApi.getRecmdNovel(map).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RecmdNovelModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull RecmdNovelModel model) {
                            // Adapter position index maps to recmds entry index - 1; index 2
                            // updates recmds[1]. The new batch and page number are stored in
                            // indexModel so later rebinds and the next change tap use them. A
                            // failed request leaves the section unchanged.
                            indexModel.data.recmds.get(index - 1).data = model.data.data;
                            indexModel.data.recmds.get(index - 1).pageNum = p;
                            indexAdapter.notifyItemChanged(index);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                @Override
                public void onSeeAllClick(int pcid, int recmd_id, int position_id, String title) {
                    openNovelList(pcid, recmd_id, position_id, title);
                }

                @Override
                public void onFlyleafClick(String noveId, int orderId) {
                    startReading(noveId, orderId, "");
                }
            });
        } else {
            if (indexModel != null) {
                indexAdapter.updateData(indexModel.data);
            }
        }
    }


    public void startReading(String novelId, int userReadOrder, String locationCfi) {
        // Repeated fast taps are dropped so only one chapter request goes out.
        if (ClickUtil.isFastClick()) {
            return;
        }

        LogUtil.debug("Rin", "startRead --- novelId = " + novelId + " userReadOrder = " + userReadOrder);
        // The session chapter starts at the server's read order. When records are enabled and a
        // local record exists for this novel, the record's chapter replaces it and is the one
        // requested.
        ReadSession.getInstance().setChapterIndex(userReadOrder);

        if (ClickUtil.isRecordEnabled()) {
            ReadRecord readRecord = ReadRecordHelper.getReadRecord(getActivity(), novelId);
            if (readRecord != null) {
                ReadSession.getInstance().setChapterIndex(readRecord.chapterIndex);
                readPresenter.getChapterDetail(novelId, readRecord.chapterIndex, 0, locationCfi);
            } else {
                readPresenter.getChapterDetail(novelId, userReadOrder, 0, locationCfi);
            }
        } else {
            readPresenter.getChapterDetail(novelId, userReadOrder, 0, locationCfi);
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // A missing argument leaves pageType at 0.
            pageType = getArguments().getInt("page_type", 0);
        }
        readPresenter = new NovelPresenter(this);
        indexPresenter = new NovelPresenter(this);

        // Only the page at position 0 loads during init.
        if (pageType == 0) {
            loadData();
        }
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerview);
        indexName = contentView.findViewById(R.id.tv_index_name);
        bookListRecycler = contentView.findViewById(R.id.rv_book_list);
        newestTab = contentView.findViewById(R.id.tv_newest);
        hottestTab = contentView.findViewById(R.id.tv_hotest);
        scrollView = contentView.findViewById(R.id.nested_scroll_view);
        llAllBook = contentView.findViewById(R.id.ll_all_book);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The book grid shows four books per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        bookListRecycler.setLayoutManager(gridLayoutManager);

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreNovels();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the index data and resets the sort to newest.
                loadData();
            }
        });

        ViewClickHelper.setOnClick(newestTab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs only when switching away from the hottest sort. The newest first page
                // is restored from indexModel's list without a network call, and the view scrolls
                // down after 200 ms so the grid comes into view.
                if (sortOrder.equals("hot_num")) {
                    newestTab.setTextColor(getResources().getColor(R.color.color_FD7896));
                    hottestTab.setTextColor(getResources().getColor(R.color.color_333333));
                    page = 1;
                    sortOrder = "updated_at";

                    novels.clear();
                    novels.addAll(indexModel.data.list.data);
                    refreshBookList();
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 200);
                }
            }
        });

        ViewClickHelper.setOnClick(hottestTab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs only when switching away from the newest sort. Paging restarts at 1
                // and the first hottest page is requested. onResult then replaces the grid because
                // page is 1.
                if (sortOrder.equals("updated_at")) {
                    hottestTab.setTextColor(getResources().getColor(R.color.color_FD7896));
                    newestTab.setTextColor(getResources().getColor(R.color.color_333333));
                    page = 1;
                    requestedPage = 1;
                    sortOrder = "hot_num";

                    indexPresenter.getCategoryNovels(categoryId, tagId > 0 ? String.valueOf(tagId) : "", sortOrder, page);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNotify notify) {
        // After 500 ms, the existing index data is pushed to the adapter again; no new request is
        // made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshIndexData();
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 防止被recyclerview获取焦点
        recyclerView.setFocusable(false);
    }

    @Override
    public void loadData() {
        // The sort state is reset to newest, matching the first list that index data brings back.
        newestTab.setTextColor(getResources().getColor(R.color.color_FD7896));
        hottestTab.setTextColor(getResources().getColor(R.color.color_333333));
        page = 1;
        sortOrder = "updated_at";

        page = 1;
        requestedPage = 1;
        if (ParamKeys.PARENT_CATEGORIES != null && ParamKeys.PARENT_CATEGORIES.size() > 0) {
            // The category always comes from the entry at pageType. tagId is overwritten only when
            // that entry's tag_id is positive, so otherwise it keeps its previous value, which is
            // 0 at first. If the category list is null or empty, both ids keep their earlier
            // values.
            if (ParamKeys.PARENT_CATEGORIES.get(pageType).tag_id > 0) {
                categoryId = ParamKeys.PARENT_CATEGORIES.get(pageType).id;
                tagId = ParamKeys.PARENT_CATEGORIES.get(pageType).tag_id;
            } else {
                categoryId = ParamKeys.PARENT_CATEGORIES.get(pageType).id;
            }
        }

        indexPresenter.getIndexData(categoryId, tagId);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResult(BaseModel model) {
        // Refresh and load-more indicators stop for every response, whether it succeeds or fails.
        finishLoading();
        if (model.code == 0) {
            if (model instanceof IndexModel) {
                indexModel = (IndexModel) model;
                refreshIndexData();

                // novels is a copy of the server's first page, so later pages added to it leave
                // indexModel's list as the newest tab's first page.
                novels = new ArrayList<>(indexModel.data.list.data);
                // The whole-list section is shown only when the first page has books.
                if (novels.size() > 0) {
                    refreshBookList();
                    llAllBook.setVisibility(View.VISIBLE);
                } else {
                    llAllBook.setVisibility(View.GONE);
                }

            } else if (model instanceof ChapterDetailModel) {
                chapterModel = ((ChapterDetailModel) model);
                // A chapter with no content shows a message and is not opened.
                if (chapterModel.data.chapter == null ||
                        chapterModel.data.chapter.content == null ||
                        TextUtils.isEmpty(chapterModel.data.chapter.content.content)) {
                    ToastUtil.show("小说数据配置异常");
                    return;
                }

                BrowserUtils.openChapter(getActivity(), chapterModel);
            } else if (model instanceof NovelsListModel) {
                NovelsListModel novelsListModel = (NovelsListModel) model;
                // This commits the page that was requested, so the next load-more asks for the
                // page after it.
                page = requestedPage;
                List<NovelModel> data = novelsListModel.data.data;
                if (data != null && data.size() > 0) {
                    // Page 1 replaces the grid and scrolls down to it. Later pages are appended
                    // both to novels and to the adapter directly.
                    if (page == 1) {
                        novels = novelsListModel.data.data;
                        refreshBookList();
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, 200);
                    } else {
                        novels.addAll(novelsListModel.data.data);
                        if (bookListAdapter != null) {
                            bookListAdapter.addItems(novelsListModel.data.data);
                        }
                    }
                } else {
                    // An empty first page clears the grid. An empty later page adds nothing.
                    if (page == 1) {
                        novels.clear();
                        refreshBookList();
                    }
                }
            }
        } else {
            if (model instanceof ChapterDetailModel) {
                chapterModel = (ChapterDetailModel) model;
                // Code 10001 shows the server message. Codes 10002 and 4001 still open the chapter
                // with the returned model. Any other failing chapter code does nothing visible.
                if (chapterModel.code == 10001) {
                    LogUtil.error("Rin", "异常情况 10001");
                    ToastUtil.show(chapterModel.msg);
                } else if (chapterModel.code == 10002 || chapterModel.code == 4001) {
                    BrowserUtils.openChapter(getActivity(), chapterModel);
                }
            } else {
                ToastUtil.show(model.msg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutSuccessNotify notify) {
        // Same as the login case: after 500 ms the current index data is pushed to the adapter
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshIndexData();
            }
        }, 500);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_index_container;
    }
}
