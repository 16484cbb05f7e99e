/*
 * Shows a paged list of messages of type 4, loaded through CirclePresenter into a list that sits
 * in a header view this activity inflates itself. Page 1 builds a new adapter with the response's
 * last_read_time, and later pages are appended to that adapter. pageIndex is rolled back when a
 * later page fails so the same page is asked for again. Tapping a row marks it read in place and,
 * for feedback replies, opens the feedback detail.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.databinding.ActivitySystemMessageBinding;
import com.brarelix.readbook.model.eventbus.user.RefreshUnreadMsgNotify;
import com.brarelix.readbook.module.bookcontent.adapter.SystemMessageAdapter;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 系统消息列表（消息类型4）；反馈的回复点开是反馈详情
 */
public class SystemMessageListActivity extends BaseRefreshActivity {
    private static final int MESSAGE_TYPE_SYSTEM = 4;
    // 反馈有回复的系统消息：source_id 是反馈id
    private static final int SOURCE_TYPE_FEEDBACK = 5;

    private ActivitySystemMessageBinding contentBinding;
    private CirclePresenter presenter;
    private SystemMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(R.string.system_message);
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // contentBinding is used straight after super.onCreate, so it must already have been set
        // during that call through getHeaderView.
        contentBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request so that onResult can tell page 1 from
                // later pages.
                pageIndex++;
                presenter.loadMessageList(MESSAGE_TYPE_SYSTEM, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        presenter = new CirclePresenter(this);
        initData();
    }

    @Override
    public View getHeaderView() {
        // The screen's content comes from this inflated view, while getHeaderLayoutResId returns
        // 0.
        contentBinding = ActivitySystemMessageBinding.inflate(getLayoutInflater());
        return contentBinding.getRoot();
    }

    @Override
    public int getHeaderLayoutResId() {
        return 0;
    }

    @Override
    public void initData() {
        pageIndex = 1;
        presenter.loadMessageList(MESSAGE_TYPE_SYSTEM, pageIndex);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof MessageTypeListModel) {
                MessageTypeListModel listModel = (MessageTypeListModel) model;
                if (pageIndex == 1) {
                    // total_page is read only from page 1, and each first page also replaces the
                    // adapter and its click listener.
                    pageCount = listModel.data.total_page;
                    adapter = new SystemMessageAdapter(listModel.data.data, listModel.data.last_read_time);
                    adapter.setItemClickListener(new OnItemClickListener<MessageTypeListModel.DataBeanX.DataBean>() {
                        @Override
                        public void onItemClick(MessageTypeListModel.DataBeanX.DataBean data, int position) {
                            // The read flag is set on the item and the row is redrawn here. Other
                            // source types are only marked read and open nothing.
                            data.isAlreadyRead = true;
                            adapter.updateItem(data, position);
                            if (data.source_type == SOURCE_TYPE_FEEDBACK) {
                                Intent intent = new Intent(SystemMessageListActivity.this, FeedBackDetailActivity.class);
                                intent.putExtra("id", data.source_id);
                                startActivity(intent);
                            }
                        }
                    });
                    contentBinding.rvList.setAdapter(adapter);
                    if (listModel.data.data.size() > 0) {
                        showContent();
                        // Only a non-empty first page posts RefreshUnreadMsgNotify, so listeners
                        // can refresh their unread count. An empty page does not post it.
                        EventBus.getDefault().post(new RefreshUnreadMsgNotify());
                    } else {
                        showNoContent();
                        setNoContentText(getString(R.string.content_is_empty));
                    }
                } else if (adapter != null) {
                    adapter.addItems(listModel.data.data);
                }
            }
        } else {
            ToastUtil.show(model.msg);
            // If page 3 fails, pageIndex goes back to 2 so the next load-more asks for page 3
            // again.
            if (model instanceof MessageTypeListModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Network errors roll back the same way for any request, since no model is available here
        // to check.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
