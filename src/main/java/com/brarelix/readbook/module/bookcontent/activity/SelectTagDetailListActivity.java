/*
 * Lists books for one tag, whose id arrives as the cid extra and whose name becomes the title,
 * narrowed by three local filter groups for word count, status and sort. onCreate reads the
 * extras. initViews creates the TagConfigLessAdapter on the still-empty group list.
 * initFiltersAndLoad then creates the presenter, fills the groups and runs the first search.
 * pageIndex is raised before each load-more request and lowered again when that page fails, so the
 * next load-more asks for the same page. Tapping a tag on a listed book reloads this same screen
 * with that tag instead of opening a new one.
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
import com.brarelix.readbook.module.bookcontent.adapter.TagConfigLessAdapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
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
 * 标签找书列表
 * */
public class SelectTagDetailListActivity extends BaseRefreshActivity {

    private RecyclerView tagRecyclerView;
    private RecyclerView bookRecyclerView;
    private TextView conditionText;
    private NestedScrollView scrollLayout;


    /**
     * Created in initViews over the tagGroups list and then filled by createConditionTags;
     * initData and loadMore read its filter values, so it must exist before either of them runs.
     */
    private TagConfigLessAdapter tagAdapter;
    private List<TagsModel.DataBeanX.DataBean> tagGroups= new ArrayList<>();
    private NovelPresenter presenter;
    /**
     * Tag id for the search; it starts as the cid extra and is replaced when a tag inside a listed
     * book is tapped.
     */
    private int cid;
    /**
     * Title text; it starts as the name extra and follows the tapped tag in onTagClick.
     */
    private String tagName;
    private IndexBookList1Adapter bookAdapter;
    private List<NovelModel> novels=new ArrayList<>();
    private NoContentView noContentView;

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
        //重新加载的时候，如果超过一页的记录，都清掉
        pageIndex = 1;
        // The tag id goes as the tag string with category 0; the adapter must exist, which
        // initViews makes sure of before initFiltersAndLoad.
        presenter.searchNovels("tags_group_page",0,cid + "",tagAdapter.getGenderFilter(),tagAdapter.getWordCountLimitLong(),tagAdapter.getWordCountLimit(),tagAdapter.getSortKey(),pageIndex);
    }

    private void loadMore() {
        // Raised before the request is sent; onResult and onRequestError lower it again on
        // failure. Example: at page 2 this asks for page 3, and a failure brings pageIndex back to
        // 2.
        pageIndex++;
        presenter.searchNovels("tags_group_page",0,cid + "",tagAdapter.getGenderFilter(),tagAdapter.getWordCountLimitLong(),tagAdapter.getWordCountLimit(),tagAdapter.getSortKey(),pageIndex);
    }

    private void initFiltersAndLoad() {
        // The presenter has to exist before initData sends the first search.
        presenter = new NovelPresenter(this);
        // 字数限制、状态过滤、排序
        createConditionTags();
        initData();
    }

    private void createConditionTags() {
        // Unlike the other tag screen, these groups get no name; each group's first child, 不限,
        // starts checked, so the first search runs with that choice in every group.
        TagsModel.DataBeanX.DataBean wordCountGroup = new TagsModel.DataBeanX.DataBean();
        wordCountGroup.children = new ArrayList<>();
        List<TagsModel.DataBeanX.DataBean.ChildrenBean> wordCountTags = new ArrayList<>();
        TagsModel.DataBeanX.DataBean.ChildrenBean tag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag.name = "不限";
        tag.isChecked = true;
        wordCountTags.add(tag);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag1 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag1.name = getString(R.string.words_limit_1);
        wordCountTags.add(tag1);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag2 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag2.name = getString(R.string.words_limit_2);
        wordCountTags.add(tag2);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag3 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag3.name = getString(R.string.words_limit_3);
        wordCountTags.add(tag3);
        TagsModel.DataBeanX.DataBean.ChildrenBean tag4 = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        tag4.name = getString(R.string.words_limit_4);
        wordCountTags.add(tag4);
        wordCountGroup.children.addAll(wordCountTags);
        // Groups are added in the order word count, status, sort.
        tagGroups.add(wordCountGroup);

        TagsModel.DataBeanX.DataBean statusGroup = new TagsModel.DataBeanX.DataBean();
        statusGroup.children = new ArrayList<>();
        List<TagsModel.DataBeanX.DataBean.ChildrenBean> statusTags = new ArrayList<>();
        TagsModel.DataBeanX.DataBean.ChildrenBean anyStatusTag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        anyStatusTag.name = "不限";
        anyStatusTag.isChecked = true;
        statusTags.add(anyStatusTag);
        TagsModel.DataBeanX.DataBean.ChildrenBean ongoingTag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        ongoingTag.name = getString(R.string.book_is_go_on);
        statusTags.add(ongoingTag);
        TagsModel.DataBeanX.DataBean.ChildrenBean finishedTag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        finishedTag.name = getString(R.string.book_finish);
        statusTags.add(finishedTag);
        statusGroup.children.addAll(statusTags);
        tagGroups.add(statusGroup);

        TagsModel.DataBeanX.DataBean sortGroup = new TagsModel.DataBeanX.DataBean();
        sortGroup.children = new ArrayList<>();
        List<TagsModel.DataBeanX.DataBean.ChildrenBean> sortTags = new ArrayList<>();
        TagsModel.DataBeanX.DataBean.ChildrenBean anySortTag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        anySortTag.name = "不限";
        anySortTag.isChecked = true;
        sortTags.add(anySortTag);
        TagsModel.DataBeanX.DataBean.ChildrenBean hottestTag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        hottestTag.name = "最热";
        sortTags.add(hottestTag);
        TagsModel.DataBeanX.DataBean.ChildrenBean newestTag = new TagsModel.DataBeanX.DataBean.ChildrenBean();
        newestTag.name = "最新";
        sortTags.add(newestTag);
        sortGroup.children.addAll(sortTags);
        tagGroups.add(sortGroup);
        // Needs the tagAdapter made in initViews; the adapter was built on this list before it had
        // groups, and setItems hands it the filled list.
        tagAdapter.setItems(tagGroups);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initViews because it uses tagName for the title.
        cid = getIntent().getIntExtra("cid", 0);
        tagName = getIntent().getStringExtra("name");
        initViews();
        // Must follow initViews, since createConditionTags calls setItems on the adapter created
        // there.
        initFiltersAndLoad();
    }

    private void initViews() {
        scrollLayout = (NestedScrollView) findViewById(R.id.scroll_layout);
        binding.titleBar.setTitle(tagName);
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
        conditionText = (TextView) findViewById(R.id.tv_condition);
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

        // Built on the still-empty group list, which createConditionTags fills afterwards.
        tagAdapter = new TagConfigLessAdapter(tagGroups);
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setListener(new TagConfigLessAdapter.RefreshListener() {
            @Override
            public void onRefresh() {
                // Any filter change restarts the search at page 1 with the same tag.
                initData();
            }
        });

        // 标签列表滚出可见区域时，在顶部显示当前筛选条件
        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                                   @Override
                                                   public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                                       Rect bounds = new Rect();
                                                       tagRecyclerView.getHitRect(bounds);
                                                       // Same check as on the tag screen: the summary of
                                                       // current filters appears only while no part of the
                                                       // filter list is visible.
                                                       if (!tagRecyclerView.getLocalVisibleRect(bounds)) {
                                                           conditionText.setVisibility(View.VISIBLE);
                                                           conditionText.setText(tagAdapter.getSummaryText());
                                                       } else {
                                                           conditionText.setVisibility(View.GONE);
                                                       }
                                                   }
                                               });
        ViewClickHelper.setOnClickListener(conditionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the summary hides it and scrolls back up to the filters.
                conditionText.setVisibility(View.GONE);
                scrollLayout.smoothScrollTo(0,0);
            }
        });
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // Only a successful NovelsListModel updates the list; other model types with code 0 are
        // ignored.
        if (baseModel.code == 0 && baseModel instanceof NovelsListModel) {
                if (((NovelsListModel) baseModel).data != null && ((NovelsListModel) baseModel).data.data.size() > 0) {
                    if (pageIndex == 1) {
                        noContentView.setVisibility(View.GONE);
                        // last_page from the first page sets how far paging may go.
                        pageCount = ((NovelsListModel) baseModel).data.last_page;

                        // novels becomes the response list and is indexed by click position, so it
                        // has to stay in step with the adapter's rows.
                        novels = ((NovelsListModel) baseModel).data.data;
                        showBookList();
                    } else {
                        novels.addAll(((NovelsListModel) baseModel).data.data);
                        if (bookAdapter != null) {
                            bookAdapter.addItems(((NovelsListModel) baseModel).data.data);
                        }
                    }

                } else {
                    // An empty first page shows the empty view and clears the list; an empty later
                    // page keeps the books already shown.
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
        } else if (baseModel instanceof NovelsListModel && pageIndex > 1) {
            // A failed later page undoes the increment from loadMore, so the next load-more
            // requests the same page again; a failed first page leaves pageIndex at 1.
            pageIndex--;
        }
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Request errors get the same rollback as error codes, so a page that fails to arrive is
        // asked for again.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void showBookList() {
        if (bookAdapter == null) {
            bookAdapter = new IndexBookList1Adapter(novels);
            bookRecyclerView.setAdapter(bookAdapter);
            bookAdapter.setListener(new IndexBookList1Adapter.OnItemActionListener() {
                @Override
                public void onItemClick(int item) {
                    // Taps that ClickUtil reports as a fast double click are ignored, so one tap
                    // opens a single detail screen.
                    if (!ClickUtil.isFastDoubleClick()) {
                        openBookDetail(novels.get(item).novel_id);
                    }
                }

                @Override
                public void onTagClick(int cid, String tagText) {
                    // The tapped tag replaces cid and the title in place; the filter choices are
                    // kept and initData reloads from page 1.
                    SelectTagDetailListActivity.this.cid = cid;
                    SelectTagDetailListActivity.this.tagName = tagText;
                    binding.titleBar.setTitle(tagName);
                    initData();
                }
            });
        } else {
            bookAdapter.setItems(novels);
        }
    }

    private void openBookDetail(int bookId) {
        Intent intent = new Intent(SelectTagDetailListActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", bookId);
        // click_resource uses the same tags_group_page value sent as the search source.
        intent.putExtra("click_resource","tags_group_page");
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
