/*
 * Shows a paged list of forum posts for one tag, fetched through CirclePresenter, with
 * pull-to-refresh reloading page 1 and load-more requesting the next page. Results arrive in
 * onResult, which replaces or extends dataList and hands it to TopicCircleAdapter; on failure it
 * steps back the page counter that loadNextPage advanced. Three main-thread event handlers keep
 * shown items in step with changes made elsewhere: deleting a post, changing its like state and
 * updating its comment count. Tapping a book or a post opens BookDetailActivity or
 * TopicDetailActivity.
 */
package com.brarelix.readbook.module.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.eventbus.circle.DeleteTopicNotify;
import com.brarelix.readbook.model.eventbus.circle.TopicDetailCommentNumNotify;
import com.brarelix.readbook.model.eventbus.circle.TopicDetailLikeNotify;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.adapter.TopicCircleAdapter;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youkagames.gameplatform.support.log.LogUtil;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicTagCircleListFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private TopicCircleAdapter topicAdapter;
    private CirclePresenter presenter;
    private int pageType;
    private String tagId;
    private  String tagName;

    /**
     * Backs the adapter; onResult swaps in the server's list for page 1 and appends later pages,
     * and the event handlers edit it in place.
     */
    private List<DynamicListModel.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Group type sent with every list request; the analytics calls pass the same string as a
     * literal.
     */
    private String forumGroupType = "forum_tag_group";

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_the_hottest_circle;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the still-empty list; each later list reaches it through
        // setItems in onResult.
        topicAdapter = new TopicCircleAdapter(getActivity(), dataList);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setListener(new TopicCircleAdapter.ActionListener() {
            @Override
            public void onNovelClick(int bookId) {
                openBookDetail(bookId);
            }

            @Override
            public void onPostClick(String postId) {
                // Opens the detail screen only when ClickUtil.isFastClick returns false; book taps
                // have no such check.
                if (!ClickUtil.isFastClick()) {
                    openTopicDetail(postId);
                }
            }
        });

    }

    private void openBookDetail(int bookId) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id",bookId);
        startActivity(intent);
    }

    private void openTopicDetail(String dynamicId) {
        finishLoading();
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("dynamic_id",dynamicId);
        startActivity(intent);
    }

    //翻页监听 下一页滑动
    public void loadNextPage() {
        // The counter is advanced before the request so the presenter gets the new page, and
        // onResult or onRequestError steps it back on failure. Example: page 3 becomes 4, an error
        // returns it to 3, and the next scroll asks for 4 again.
        page++;

        // pageType 0, also the default when the argument is absent, sends 2 to the presenter; any
        // other value sends 1. loadData uses the same mapping.
        if (pageType == 0) {
            presenter.loadForumPosts(forumGroupType, tagId, 2, page);
        } else {
            presenter.loadForumPosts(forumGroupType, tagId, 1, page);
        }

        AnalyticsTracker.trackFeedSlide(getActivity(), "forum_tag_group");

    }

    @Override
    protected void initData() {
        presenter = new CirclePresenter(this);
        Bundle bundle = getArguments();
        // Without an arguments bundle no initial load happens, and a later refresh would send a
        // null tagId.
        if (bundle != null) {
            pageType = bundle.getInt( "page_type" ,0);
            tagId =  bundle.getString( "tag_id");
            tagName =  bundle.getString("tag_name");

            loadData();
        }
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        initRecyclerView();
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

    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteTopicNotify deleteFlagNotify) {
        String dynamicId = deleteFlagNotify.getDynamicId();

        for (int i = 0; i < dataList.size(); i++) {
            // Items are matched by id, which must be non-null; only the first match is removed,
            // and dataList shrinks before the adapter is told to remove the same position.
            if (dataList.get(i).id.equals(dynamicId)) {
                LogUtil.log("Mira", "话题删除成功");
                dataList.remove(i);
                topicAdapter.removeItem(i);
                break;
            }
        }
    }

    @Override
    public void loadData() {
        // A refresh always restarts from page 1, which onResult treats as the signal to replace
        // rather than append.
        page = 1;
        AnalyticsTracker.trackFeedSlide(getActivity(), "forum_tag_group");
        if (pageType == 0) {
            // Page 1 goes through loadForumPostsOnError with a new Throwable, whereas loadNextPage
            // calls loadForumPosts.
            presenter.loadForumPostsOnError(forumGroupType, tagId, 2, page, new Throwable());
        } else {
            presenter.loadForumPostsOnError(forumGroupType, tagId, 1, page, new Throwable());
        }
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // Only code 0 counts as success; any other code toasts the server message and, for list
        // responses past page 1, undoes the increment made by loadNextPage.
        if (baseModel.code == 0) {
            if (baseModel instanceof DynamicListModel) {
                DynamicListModel dynamicListModel = (DynamicListModel) baseModel;
                DynamicListModel.DataBeanX data = dynamicListModel.data;
                // A non-empty page replaces the list on page 1 and is appended otherwise. An empty
                // or missing page stores the current page as totalPages, e.g. 4 when page 4 comes
                // back empty, and on page 1 it also empties the list so stale posts disappear.
                if (data != null && data.data.size() > 0) {
                    if (page == 1) {
                        dataList = dynamicListModel.data.data;
                    } else {
                        dataList.addAll(dynamicListModel.data.data);
                    }
                } else {
                    totalPages = page;
                    if (page == 1) {
                        dataList.clear();
                    }
                }
                // Runs for every successful list response, empty ones included, so the adapter
                // always receives the list this fragment now holds.
                topicAdapter.setItems(dataList);

            }
        } else {
            ToastUtil.showToast(baseModel.msg);
            if (baseModel instanceof DynamicListModel && page > 1) {
                page--;
            }
        }
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Page 1 is never decremented, so the counter stays at 1 or above after a failed first
        // load.
        if (page > 1) {
            page--;
        }
    }

    /**
     * 点赞动态通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicDetailLikeNotify topicDetailLikeNotify) {
        String topicId = topicDetailLikeNotify.getTopicId();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id.equals(topicId)) {
                // The count moves by one from its current value instead of being replaced.
                // Example: like_num 10 becomes 11 when getIsLike is 1, and 9 for any other value.
                dataList.get(i).is_like = topicDetailLikeNotify.getIsLike();
                if (topicDetailLikeNotify.getIsLike() == 1) {
                    dataList.get(i).like_num = dataList.get(i).like_num + 1;
                } else {
                    dataList.get(i).like_num = dataList.get(i).like_num - 1;
                }

                topicAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicDetailCommentNumNotify topicDetailCommentNotify) {
        String topicId = topicDetailCommentNotify.getTopicId();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).id.equals(topicId)) {
                // Unlike likes, the comment count is replaced outright with the number carried by
                // the event.
                dataList.get(i).comment_num = topicDetailCommentNotify.getCommentNum();
                topicAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
