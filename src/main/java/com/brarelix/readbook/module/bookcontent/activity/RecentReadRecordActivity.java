/*
 * Shows the user's paged reading history from the server and opens a chapter when a record's
 * chapter is tapped. Paging uses two counters: requestedPage holds the page in flight, and
 * pageIndex moves to it only when a history response succeeds. A failed load-more therefore leaves
 * pageIndex alone, and the next pull asks for the same page. A chapter tap goes through
 * openChapter, which may swap in a locally stored chapter and then asks the presenter for chapter
 * detail; that reply arrives in the same onResult and is handed to BrowserUtils to open.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.module.bookcontent.adapter.RecentReadRecordListAdapter;
import com.brarelix.readbook.module.bookcontent.model.RecentReadNovelsListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.BrowserUtils;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.reader.state.ReadSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentReadRecordActivity extends BaseRefreshActivity {

    private NovelPresenter presenter;

    private RecyclerView recyclerView;
    private RecentReadRecordListAdapter adapter;

    private List<RecentReadNovelsListModel.DataBean.DataBeanX> records = new ArrayList<>();

    /**
     * Last chapter detail received; set only in onResult, just before it is opened.
     */
    private ChapterDetailModel chapterDetail;
    /**
     * Page of the history request in flight; initData resets it to 1, and loadMore sets it one
     * above pageIndex.
     */
    private int requestedPage = 1;

    private void openChapter(String novelId, int chapterId) {
        // Sets the session chapter to the tapped chapter; a stored local record replaces it
        // below with the chapter actually requested.
        ReadSession.getInstance().setChapterIndex(chapterId);

        // prefer the chapter from the locally stored read record when available
        if (ClickUtil.isLocalRecordEnabled()) {
            // The stored record is looked up by the novel id in string form.
            ReadRecord oriReaderRecord = ReadRecordHelper.getReadRecord(this, novelId);
            if (oriReaderRecord != null) {
                ReadSession.getInstance().setChapterIndex(oriReaderRecord.chapterIndex);
                // The reply is handled in onResult, which opens the returned chapter.
                presenter.getChapterDetail(novelId, oriReaderRecord.chapterIndex, 0, "");
            } else {
                presenter.getChapterDetail(novelId, chapterId, 0, "");
            }
        } else {
            presenter.getChapterDetail(novelId, chapterId, 0, "");
        }
    }


    /**
     * Called after initView so the presenter exists before the first request, which is sent at
     * once.
     */
    private void initPresenter() {
        presenter = new NovelPresenter(this);
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycle_view);

        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.titleBar.setTitle("阅读记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh restarts at page 1; pulling up loads the page after pageIndex.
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
        // Requests the next page; the page counter is raised only when its result arrives, so
        // onResult then treats the result as a later page and appends it.
        requestedPage = pageIndex + 1;
        presenter.getNovelReadRecords(requestedPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initPresenter();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }



    private void openTagDetail(int cid, String name) {
        Intent intent = new Intent(RecentReadRecordActivity.this, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new RecentReadRecordListAdapter(records);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new RecentReadRecordListAdapter.OnRecordClickListener() {
                @Override
                public void onChapterClick(int chapterNum, int novelId) {
                    // Repeated fast taps are ignored; the novel id is turned into a string, and
                    // the arguments are passed as novel first, then chapter.
                    if (!ClickUtil.isFastClick()) {
                        openChapter(String.valueOf(novelId), chapterNum);
                    }
                }

                @Override
                public void onTagClick(int cid, String name) {
                    openTagDetail(cid, name);
                }
            });
        } else {
            adapter.setItems(records);
        }
    }

    @Override
    public void initData() {
        // Both counters go back to 1, so the reply is treated as the first page.
        pageIndex = 1;
        requestedPage = 1;
        presenter.getNovelReadRecords(pageIndex);
    }


    @Override
    public void onResult(BaseModel responseModel) {
        if (responseModel.code == 0) {
            if (responseModel instanceof RecentReadNovelsListModel) {
                RecentReadNovelsListModel readRecordModel = (RecentReadNovelsListModel) responseModel;
                // Applied before branching, e.g. pageIndex 2 with requestedPage 3 becomes 3 and
                // the rows are appended, while a page-1 reply replaces the list.
                pageIndex = requestedPage;
                List<RecentReadNovelsListModel.DataBean.DataBeanX> items = readRecordModel.data.data;
                if (items != null && items.size() > 0) {
                    if (pageIndex == 1) {
                        showContent();
                        // The total page count is taken only from the page-1 reply.
                        pageCount = readRecordModel.data.total_page;
                        records = readRecordModel.data.data;
                        setupAdapter();
                    } else {
                        records.addAll(readRecordModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(readRecordModel.data.data);
                        }
                    }
                } else {
                    // An empty reply caps pageCount at this page; on page 1 the list is also
                    // cleared and the no-content state is shown.
                    if (pageIndex == 1) {
                        showNoContent();
                        records.clear();
                        setupAdapter();
                    }
                    pageCount = pageIndex;
                }
            } else if (responseModel instanceof ChapterDetailModel) {
                ChapterDetailModel chapterDetailModel = (ChapterDetailModel) responseModel;
                chapterDetail = chapterDetailModel;
                // Opens the chapter returned for the latest openChapter request.
                BrowserUtils.openChapter(this, chapterDetail);
            }
        } else {
            // A failed reply is only shown as a toast; pageIndex stays where it was because it
            // moves only on success.
            ToastUtil.show(responseModel.msg);
        }
        // Runs for history replies and chapter-detail replies alike.
        updateLoadingState();
    }
}
