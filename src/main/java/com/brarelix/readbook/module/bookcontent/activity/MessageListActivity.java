/*
 * Shows one category of messages (1 comment, 2 like, 3 reply, taken from the "message_type" extra)
 * as a paged list on top of BaseRefreshActivity. initData requests page 1 and pull-to-refresh
 * repeats it, load-more increments the inherited pageIndex, and onResult either replaces the list
 * on page 1 or appends later pages. A page 1 with items also stores the server's last read time
 * for the adapter and posts RefreshUnreadMsgNotify. Tapping an item marks it read and opens the
 * topic or book comment it came from.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.eventbus.user.RefreshUnreadMsgNotify;
import com.brarelix.readbook.module.bookcontent.adapter.MessageListAdapter;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageListActivity extends BaseRefreshActivity {
    // 消息分类 1：评论 2：点赞 3：回复
    private int messageType = 1;
    private CirclePresenter presenter;

    private RecyclerView recyclerView;
    private MessageListAdapter adapter;
    /**
     * Holds the loaded messages; on page 1 it is replaced by the server's list object, and on
     * later pages it is extended with addAll.
     */
    private ArrayList<MessageTypeListModel.DataBeanX.DataBean> messages = new ArrayList<>();
    /**
     * Read from page 1 responses, but handed to the adapter only when the adapter is first
     * created, since setItems takes the list alone.
     */
    private long lastReadTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        setupList();

        presenter = new CirclePresenter(this);

        // Defaults to 1 when the extra is absent; a value outside 1 to 3 leaves the title unset
        // but is still sent to loadMessageList.
        messageType = getIntent().getIntExtra("message_type", 1);
        if (messageType == 1) {
            binding.titleBar.setTitle(R.string.comment);
        } else if (messageType == 2) {
            binding.titleBar.setTitle(R.string.like_me);
        } else if (messageType == 3) {
            binding.titleBar.setTitle(R.string.reply);
        }

        initData();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Increments pageIndex before the request; onResult and onRequestError step it back on
     * failure, so a failed page 3 returns pageIndex to 2 and the next load-more asks for page 3
     * again.
     */
    private void loadNextPage() {
        pageIndex++;
        presenter.loadMessageList(messageType, pageIndex);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes onResult take the replace path rather than the append path.
        pageIndex = 1;
        presenter.loadMessageList(messageType, pageIndex);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof MessageTypeListModel) {
                MessageTypeListModel eventModel = (MessageTypeListModel) model;
                // Branches first on whether the page has items, then on whether it is page 1.
                if (eventModel.data.data.size() > 0) {
                    if (pageIndex == 1) {
                        showContent();
                        // total_page from the first page becomes pageCount; later pages do not
                        // update it.
                        pageCount = eventModel.data.total_page;
                        lastReadTime = eventModel.data.last_read_time;
                        messages = eventModel.data.data;
                        refreshAdapter();
                        RefreshUnreadMsgNotify notify = new RefreshUnreadMsgNotify();
                        // Posted only when page 1 has items, not for an empty first page or for
                        // later pages.
                        EventBus.getDefault().post(notify);
                    } else {
                        // Later pages go into messages as well as the adapter, since the click
                        // handler looks items up in messages by position.
                        messages.addAll(eventModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(eventModel.data.data);
                        }
                    }
                } else {
                    // An empty later page changes nothing here; an empty first page clears the
                    // list and shows the no-content view with the text for the current type.
                    if (pageIndex == 1) {
                        messages.clear();
                        lastReadTime = eventModel.data.last_read_time;
                        refreshAdapter();
                        if (recyclerView != null) {
                            showNoContent();
                            if (messageType == 1) {
                                setNoContentText(getString(R.string.comment_content_is_empty));
                            } else if (messageType == 2) {
                                setNoContentText(getString(R.string.like_content_is_empty));
                            } else if (messageType == 3) {
                                setNoContentText(getString(R.string.reply_content_is_empty));
                            }
                        }
                    }
                }
            }
        } else {
            // Shows the server message and, for a failed later page, undoes the increment made by
            // loadNextPage.
            ToastUtil.show(model.msg);
            if (model instanceof MessageTypeListModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        // Runs after every result, successful or not.
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Page 1 has no increment to undo, so pageIndex never drops below 1 here.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void refreshAdapter() {
        // The adapter and its click listener are created once; later refreshes pass the new list
        // through setItems.
        if (adapter == null) {
            adapter = new MessageListAdapter(messages, lastReadTime);
            recyclerView.setAdapter(adapter);

            adapter.setItemClickListener(new OnItemClickListener<MessageTypeListModel.DataBeanX.DataBean>() {
                @Override
                public void onItemClick(MessageTypeListModel.DataBeanX.DataBean data, int position) {
                    // Marks the item read in messages and redraws only that position before
                    // navigating.
                    messages.get(position).isAlreadyRead = true;
                    adapter.updateItem(messages.get(position), position);
                    // source_type 1 opens the topic with source_ext_id as the comment to show, 2
                    // opens the topic with comment id 0, 3 and 4 open the book comment screen; any
                    // other type is only marked read.
                    if (data.source_type == 1) {
                        openTopicDetail(data.source_id, data.source_ext_id);
                    } else if (data.source_type == 2) {
                        openTopicDetail(data.source_id, 0);
                    } else if (data.source_type == 3 || data.source_type == 4) {
                        messages.get(position).isAlreadyRead = true;
                        openBookComment(data.source_id, data.source_ext_id);
                    }
                }
            });
        } else {
            adapter.setItems(messages);
        }
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Used for source_type 3 and 4 items, with source_id as the novel id and source_ext_id as the
     * comment id.
     */
    private void openBookComment(String novelId, int commentId) {
        Intent intent = new Intent(this, BookCommentActivity.class);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("comment_id", commentId);
        startActivity(intent);
    }

    private void openTopicDetail(String dynamicId, int commentId) {
        Intent intent = new Intent(this, TopicDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("comment_id", commentId);
        startActivity(intent);
    }
}
