/*
 * Lets the user find books by combining tags. It fetches the server's tag groups, appends local
 * status, word-count and sort groups, and lists matching books page by page. onCreate builds the
 * views and asks the presenter for tags. The TagsModel response builds tagGroups, creates the
 * TagConfigAdapter and fires the first search, and each NovelsListModel response fills or extends
 * the book list. Until the tag adapter exists, refresh and load-more only update the loading
 * state. pageIndex, requestedPage, selectedTagIds and novels are shared between the request
 * methods and onResult, which handles both response types.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.eventbus.book.GoBookShelfPageNotify;
import com.brarelix.readbook.module.bookcontent.adapter.IndexBookList1Adapter;
import com.brarelix.readbook.module.bookcontent.adapter.TagConfigAdapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.NoContentView;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseRefreshActivity for pageIndex, pageCount, binding, setLoadMoreListener and
 * updateLoadingState, and on the presenter calling back onResult.
 */
public class SelectTagActivity extends BaseRefreshActivity {

    private RecyclerView tagRecyclerView;
    private RecyclerView bookRecyclerView;
    private NestedScrollView scrollLayout;
    private TextView conditionText;

    private TagConfigAdapter tagAdapter;
    /**
     * Starts empty and is replaced wholesale by the server's group list in onResult; the three
     * local groups are appended to that list, so they come after the server groups.
     */
    private List<TagsModel.DataBeanX.DataBean> tagGroups = new ArrayList<>();
    private NovelPresenter presenter;
    /**
     * Tag id string sent with every search; it starts as the tag_id extra when that is positive,
     * otherwise empty, and is replaced by the adapter's value on each selection change.
     */
    private String selectedTagIds = "";
    /**
     * Category sent with every search, taken from the pcid extra and 0 when the extra is missing.
     */
    private int cid;
    /**
     * Taken from the tag_id extra and used only to preselect a tag and seed selectedTagIds.
     */
    private int tagId;
    private IndexBookList1Adapter bookAdapter;
    private List<NovelModel> novels=new ArrayList<>();
    private NoContentView noContentView;
    /**
     * status, wordcount and sort hold the index of the preselected child in the first three
     * groups; they default to 0 and are read only when the TagConfigAdapter is first created.
     */
    private int status = 0;
    private int wordcount = 0;
    private int sort = 0;
    /**
     * Page number of the search in flight; pageIndex takes this value only once a successful
     * NovelsListModel arrives, so onResult can tell whether the response is page 1.
     */
    private int requestedPage = 1;

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.activity_select_tag;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void initData() {
        // Both counters go back to 1 so the response is handled as a first page and replaces the
        // list instead of appending to it.
        pageIndex = 1;
        requestedPage = 1;
        // Does nothing until showTagConfig has created tagAdapter; the first search comes from
        // the TagsModel response.
        if (tagAdapter == null) {
            updateLoadingState();
            return;
        }
        // Sends the selected tags and the pcid category together with the adapter's current
        // status, word-count and sort choices; the tags_page source matches the click_resource
        // passed on to the book detail screen.
        presenter.searchNovels("tags_page", cid, selectedTagIds, tagAdapter.getStatusFilter(), tagAdapter.getWordCountLimitLong(), tagAdapter.getWordCountLimit(), tagAdapter.getSortKey(), pageIndex);
    }

    private void loadMore() {
        // The next page is requested, and pageIndex is raised only when its result arrives, so a
        // failed page is retried, not skipped; onResponse ends paging once a page comes back empty.
        if (tagAdapter == null) {
            updateLoadingState();
            return;
        }
        // Example: with pageIndex 2, requestedPage becomes 3; if that request fails, pageIndex
        // stays 2 and the next load-more asks for page 3 again.
        requestedPage = pageIndex + 1;
        presenter.searchNovels("tags_page", cid, selectedTagIds,
                tagAdapter.getStatusFilter(), tagAdapter.getWordCountLimitLong(),
                tagAdapter.getWordCountLimit(), tagAdapter.getSortKey(), requestedPage);
    }

    private void readExtrasAndLoadTags() {
        cid = getIntent().getIntExtra("pcid", 0);
        tagId = getIntent().getIntExtra("tag_id", 0);
        if (tagId > 0) {
            selectedTagIds = String.valueOf(tagId);
        }
        presenter = new NovelPresenter(this);
        // Only the tag list is requested here; the book search starts from onResult once the tags
        // have arrived.
        presenter.getTagList();
    }

    // 在服务端标签之后追加本地的状态、字数、排序筛选组
    private void createFilterTags() {
        // Local groups have no id, so their children's id stays unset; the preselect loop
        // compares against child ids without calling methods on them.
        TagsModel.DataBeanX.DataBean group1 = new TagsModel.DataBeanX.DataBean();
        // The local groups are added in the order status, word count, sort, after whatever groups
        // the server returned.
        group1.name = getString(R.string.status);
        group1.children = new ArrayList<>();
        List<TagsModel.DataBeanX.DataBean.ChildrenBean> tags1 = new ArrayList<>();
        TagsModel.DataBeanX.DataBean.ChildrenBean tag1 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag1.name = getString(R.string.book_is_go_on);
        tags1.add(tag1);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag2 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag2.name = getString(R.string.book_finish);
        tags1.add(tag2);
        group1.children.addAll(tags1);
        tagGroups.add(group1);

        TagsModel.DataBeanX.DataBean group2 = new TagsModel.DataBeanX.DataBean();
        group2.name = getString(R.string.word_num);
        group2.children = new ArrayList<>();
        List<TagsModel.DataBeanX.DataBean.ChildrenBean> tags2 = new ArrayList<>();
        TagsModel.DataBeanX.DataBean.ChildrenBean tag3 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag3.name = getString(R.string.words_limit_1);
        tags2.add(tag3);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag4 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag4.name = getString(R.string.words_limit_2);
        tags2.add(tag4);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag5 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag5.name = getString(R.string.words_limit_3);
        tags2.add(tag5);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag6 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag6.name = getString(R.string.words_limit_4);
        tags2.add(tag6);
        group2.children.addAll(tags2);
        tagGroups.add(group2);

        TagsModel.DataBeanX.DataBean group3 = new TagsModel.DataBeanX.DataBean();
        group3.name = "排序";
        group3.children = new ArrayList<>();
        List<TagsModel.DataBeanX.DataBean.ChildrenBean> tags3 = new ArrayList<>();
        TagsModel.DataBeanX.DataBean.ChildrenBean tag7 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag7.name = "最热";
        // Hottest starts checked, so the sort group begins with a choice made, while the status
        // and word-count groups start with none.
        tag7.isChecked = true;
        tags3.add(tag7);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag8 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag8.name = "最新";
        tags3.add(tag8);
        group3.children.addAll(tags3);
        tagGroups.add(group3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs first so the views that onResult fills are found before the tag request
        // is sent.
        initViews();
        readExtrasAndLoadTags();
    }

    private void initViews() {
        scrollLayout = (NestedScrollView) findViewById(R.id.scroll_layout);
        conditionText = (TextView) findViewById(R.id.tv_condition);
        binding.titleBar.setTitle("标签找书");
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tagRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        tagRecyclerView.setLayoutManager(linearLayoutManager);
        bookRecyclerView = (RecyclerView) findViewById(R.id.rv_book);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        bookRecyclerView.setLayoutManager(linearLayoutManager1);
        noContentView = (NoContentView) findViewById(R.id.noContentView);
        // Refresh restarts at page 1 through initData; load-more goes through loadMore, so the
        // next page number is tracked in requestedPage.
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

        // 标签列表滚出可见区域时，在顶部显示当前筛选条件
        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect bounds = new Rect();
                // getHitRect fills bounds, then getLocalVisibleRect overwrites it and returns
                // false once no part of the tag list is on screen; only in that case is the
                // summary of current choices shown at the top.
                tagRecyclerView.getHitRect(bounds);
                if (tagRecyclerView.getLocalVisibleRect(bounds)) {
                    conditionText.setVisibility(View.GONE);
                } else {
                    conditionText.setVisibility(View.VISIBLE);
                    conditionText.setText(tagAdapter.getSummaryText());
                }
            }
        });
        ViewClickHelper.setOnClickListener(conditionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the summary hides it and scrolls back to the tag list at the top.
                conditionText.setVisibility(View.GONE);
                scrollLayout.smoothScrollTo(0, 0);
            }
        });
    }

    private void showTagConfig() {
        // The adapter is built only once, with the status, wordcount and sort indices computed in
        // onResult; a later tags response only swaps the groups and passes no new indices.
        if (tagAdapter == null) {
            tagAdapter = new TagConfigAdapter(tagGroups, status, wordcount, sort);
            tagRecyclerView.setAdapter(tagAdapter);
            tagAdapter.setListener(new TagConfigAdapter.TagSelectionListener() {
                @Override
                public void onSelectionChanged(String tagIds) {
                    // Any selection change replaces the tag ids and restarts the search from page
                    // 1.
                    selectedTagIds = tagIds;
                    initData();
                }
            });
        } else {
            tagAdapter.setItems(tagGroups);
        }
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // A response with a non-zero code changes no state here, so pageIndex keeps its old value
        // and only the loading state is updated at the end.
        if (baseModel.code == 0) {
            if (baseModel instanceof TagsModel) {
                tagGroups = ((TagsModel) baseModel).data.data;
                createFilterTags();
                // 根据传入的标签 id 预选前三组中的对应标签
                if (tagId > 0) {
                    // Example: if tagId is 12 and the second child of group 0 has id "12", that
                    // child is checked and status becomes 1; each loop stops at its first match.
                    for (int i = 0; i < tagGroups.get(0).children.size(); i++) {
                        if (String.valueOf(tagId).equals(tagGroups.get(0).children.get(i).id)) {
                            tagGroups.get(0).children.get(i).isChecked = true;
                            status = i;
                            break;
                        }
                    }
                    for (int i = 0; i < tagGroups.get(1).children.size(); i++) {
                        if (String.valueOf(tagId).equals(tagGroups.get(1).children.get(i).id)) {
                            tagGroups.get(1).children.get(i).isChecked = true;
                            wordcount = i;
                            break;
                        }
                    }
                    for (int i = 0; i < tagGroups.get(2).children.size(); i++) {
                        if (String.valueOf(tagId).equals(tagGroups.get(2).children.get(i).id)) {
                            tagGroups.get(2).children.get(i).isChecked = true;
                            sort = i;
                            break;
                        }
                    }
                }
                // showTagConfig has to come before initData, which returns early while tagAdapter
                // is null.
                showTagConfig();
                initData();
            } else if (baseModel instanceof NovelsListModel) {
                // Only now does the requested page become current, which is what makes a failed
                // load-more retry the same page.
                pageIndex = requestedPage;
                if (((NovelsListModel) baseModel).data != null && ((NovelsListModel) baseModel).data.data.size() > 0) {
                    if (pageIndex == 1) {
                        noContentView.setVisibility(View.GONE);
                        // last_page from the first page sets how far paging may go.
                        pageCount = ((NovelsListModel) baseModel).data.last_page;

                        // novels becomes the response list itself and is indexed by position on
                        // item clicks, so it has to stay in step with the rows the adapter shows.
                        novels = ((NovelsListModel) baseModel).data.data;
                        showBookList();
                    } else {
                        // Later pages are appended both to novels and to the adapter.
                        novels.addAll(((NovelsListModel) baseModel).data.data);
                        if (bookAdapter != null)
                        bookAdapter.addItems(((NovelsListModel) baseModel).data.data);
                    }

                } else {
                    // An empty first page shows the empty view and clears the list; an empty later
                    // page leaves the books already shown alone.
                    if (pageIndex == 1) {
                        noContentView.setVisibility(View.VISIBLE);
                        noContentView.setNoContentData(getString(R.string.novel_result_list_is_empty));
                        //清空数据
                        novels.clear();
                        showBookList();
                    }
                    // Setting pageCount to the current page marks the last loaded page as the
                    // final one.
                    pageCount = pageIndex;

                }


            }
        }
        updateLoadingState();
    }

    private void showBookList() {
        // Created on first use with the current novels list; after that the list is handed over
        // with setItems.
        if (bookAdapter == null) {
            bookAdapter = new IndexBookList1Adapter(novels);
            bookRecyclerView.setAdapter(bookAdapter);
            bookAdapter.setListener(new IndexBookList1Adapter.OnItemActionListener() {
                @Override
                public void onItemClick(int item) {
                    // The click position indexes novels, which onResult keeps matching the
                    // adapter's rows.
                    openBookDetail(novels.get(item).novel_id);
                }

                @Override
                public void onTagClick(int cid, String tagText) {
                    // A tag on a book opens the tag list screen, passing the book's cid and tag
                    // text as the cid and name extras that screen reads.
                    openTagDetailList(cid,tagText);
                }
            });
        } else {
            bookAdapter.setItems(novels);
        }
    }

    private void openTagDetailList(int cid, String tagText) {
        Intent intent = new Intent(this, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name",tagText);
        startActivity(intent);
    }

    private void openBookDetail(int bookId) {
        Intent intent = new Intent(SelectTagActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", bookId);
        intent.putExtra("click_resource","tags_page");
        startActivity(intent);

    }

    /**
     * A GoBookShelfPageNotify delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoBookShelfPageNotify msg) {
        finish();
    }
}
