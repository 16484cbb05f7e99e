/*
 * Shows the current user's own posts in a paged, pull-to-refresh list and keeps it in step with
 * changes made on other screens. Pages are requested through a CirclePresenter using the inherited
 * pageIndex: refresh resets it to 1, load-more increments it, and a failed load steps it back. For
 * page 1, onResult replaces dynamics and the adapter's items; for later pages it appends to the
 * adapter. EventBus handlers match posts by id to remove deleted ones and to update like state and
 * comment counts.
 */
package com.brarelix.readbook.module.circle.activity;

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
import com.brarelix.readbook.module.circle.adapter.TopicCircleAdapter;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPublishTopicActivity extends BaseRefreshActivity {

    private CirclePresenter presenter;

    private RecyclerView recyclerView;
    private TopicCircleAdapter adapter;

    private List<DynamicListModel.DataBeanX.DataBean> dynamics = new ArrayList<>();

    //初始化话题数据模型
    private void initPresenter(){
        // Issues the first request with whatever pageIndex holds at this point. initData resets it
        // to 1 on refresh.
        presenter = new CirclePresenter(this);
        presenter.loadUserPosts(pageIndex);
    }

    private void initTitleBar() {
        binding.titleBar.setTitle(getString(R.string.my_publish));
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.recycle_view);
    }

    private void loadNextPage() {
        pageIndex++;
        presenter.loadUserPosts(pageIndex);
    }

    /**
     * Builds the adapter and its click listener only once. Later calls hand the current dynamics
     * list to setItems, which matters after page 1 has replaced or cleared the list.
     */
    private void refreshAdapter(){
        if(adapter==null){

            adapter = new TopicCircleAdapter(this, dynamics);
            recyclerView.setAdapter(adapter);

            adapter.setListener(new TopicCircleAdapter.ActionListener() {
                @Override
                public void onNovelClick(int bookId){
                    openBookDetail(bookId);
                }

                @Override
                public void onPostClick(String topicId) {
                    // Drops rapid repeated taps so that one tap opens a single detail screen.
                    if(ClickUtil.isFastDoubleClick())
                        return;

                    //点击话题
                    openTopicDetail(topicId);
                }
            });

        }else{
            adapter.setItems(dynamics);
        }
    }

    private void openTopicDetail(String topicId) {
        Intent intent = new Intent(this, TopicDetailActivity.class);
        intent.putExtra("dynamic_id", topicId);
        startActivity(intent);
    }

    private void openBookDetail(int bookId) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("novel_id", bookId);
        startActivity(intent);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public void initData() {
        // Refresh always restarts from page 1, and onResult treats page 1 as a full replacement of
        // the list.
        pageIndex = 1;
        presenter.loadUserPosts(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // initTitleBar has to run first, since it looks up the recyclerView that the layout
        // manager is set on.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载下一页
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Runs last, so the first page is requested only after the list view and listeners are
        // ready.
        initPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteTopicNotify topicNotify) {
        String deleteTopicId = topicNotify.getDynamicId();
        // The index found in dynamics is also used on the adapter, so both must hold the posts in
        // the same order. The loop stops at the first match, and an unknown id changes nothing.
        for (int i = 0; i < dynamics.size(); i++) {
            if (dynamics.get(i).id.equals(deleteTopicId)) {
                LogUtil.log("Rowan","话题删除成功");
                dynamics.remove(i);
                adapter.removeItem(i);
                break;
            }
        }
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {

            if (model instanceof DynamicListModel) {
                DynamicListModel listModel = (DynamicListModel) model;
                // For a non-empty page, page 1 shows the content and swaps in the new list, while
                // later pages are appended through the adapter.
                if (listModel.data != null && listModel.data.data.size() > 0) {
                    if (pageIndex == 1) {
                        showContent();
                        dynamics = listModel.data.data;
                        refreshAdapter();
                    } else {
                        adapter.addItems(((DynamicListModel) model).data.data);
                    }
                } else {
                    //没有数据
                    if (pageIndex == 1) {
                        // An empty page 1 shows the empty state and clears the list. An empty
                        // later page keeps the existing items and only passes them to the adapter
                        // again.
                        showNoContent();
                        dynamics.clear();
                    }
                    refreshAdapter();
                }
            }

        } else {
            ToastUtil.showToast(model.msg);
            // Steps the page back so that the next load-more asks for the same page again. If page
            // 3 fails, pageIndex returns to 2 and the next loadNextPage requests 3.
            if (model instanceof DynamicListModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        // Runs after every result, whether it succeeded or carried an error code, to update the
        // inherited loading state.
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Network failures get the same step-back as error codes. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicDetailLikeNotify notify) {
        String topicId = notify.getTopicId();
        for (int i = 0; i < dynamics.size(); i++) {
            if (dynamics.get(i).id.equals(topicId)) {
                // Copies the new like state onto the matching post and redraws the whole list.
                // Posts that are not in dynamics are ignored.
                dynamics.get(i).is_like = notify.getIsLike();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicDetailCommentNumNotify notify) {
        String topicId = notify.getTopicId();
        for (int i = 0; i < dynamics.size(); i++) {
            if (dynamics.get(i).id.equals(topicId)) {
                // Uses the same id matching as the like handler and copies the new comment count
                // onto the matching post.
                dynamics.get(i).comment_num = notify.getCommentNum();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
