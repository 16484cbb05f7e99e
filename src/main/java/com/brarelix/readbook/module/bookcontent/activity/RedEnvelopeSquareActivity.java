/*
 * Shows a paged list of red envelopes across novels, requested from NovelPresenter with 0 in place
 * of the novel id that the single-novel screen passes. initData resets to page 1 and load-more
 * asks for the next page. onResult either replaces the list on page 1 or appends to it on later
 * pages. Tapping a row opens the novel's detail page, and the title bar's right button opens the
 * record screen. A grab and the refresh event both reload from page 1, and pageIndex is rolled
 * back when a later page fails so the same page is asked for again.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.eventbus.book.RefreshRedEnvelopeListNotify;
import com.brarelix.readbook.module.bookcontent.adapter.RedEnvelopeSquareAdapter;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.RedEnvelopeDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包广场: the red envelopes of all novels, newest first and paged. An open one is grabbed through
 * RedEnvelopeDialog; the others, and a grabbed one, open their detail.
 */
public class RedEnvelopeSquareActivity extends BaseRefreshActivity {
    private NovelPresenter presenter;
    private RecyclerView recyclerView;
    private RedEnvelopeSquareAdapter adapter;
    /**
     * Page 1 replaces this list with the response's list, and later pages are added to it.
     */
    private List<RedPacketListModel.DataBean.RedPacketBean> packets = new ArrayList<>();
    private RedEnvelopeDialog grabDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle("红包广场");
        binding.titleBar.setLeftLayoutClickListener(v -> finish());
        binding.titleBar.setRightTextResource("红包记录");
        binding.titleBar.setRightLayoutVisibility(View.VISIBLE);
        binding.titleBar.setRightLayoutClickListener(v ->
                startActivity(new Intent(this, RedEnvelopeRecordActivity.class)));

        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request, so onResult and onRequestError read it
                // as the page that was asked for.
                pageIndex++;
                presenter.getRedPackets(pageIndex, 0);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        presenter = new NovelPresenter(this);
        initData();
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
        pageIndex = 1;
        presenter.getRedPackets(pageIndex, 0);
    }

    /** A new envelope was sent, or one was grabbed: the statuses change. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRedEnvelopeListNotify notify) {
        initData();
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof RedPacketListModel) {
                RedPacketListModel.DataBean data = ((RedPacketListModel) model).data;
                if (data.data.size() > 0) {
                    if (pageIndex == 1) {
                        // total_page is taken only from page 1, and later pages change pageCount
                        // only when they come back empty.
                        pageCount = data.total_page;
                        packets = data.data;
                        // setupAdapter creates the adapter on the first call and afterwards only
                        // swaps its items, so the listener is attached once.
                        setupAdapter();
                        showContent();
                    } else {
                        packets.addAll(data.data);
                        adapter.addItems(data.data);
                    }
                } else {
                    if (pageIndex == 1) {
                        // An empty first page clears the list and shows the empty text, while an
                        // empty later page leaves the rows as they are.
                        packets.clear();
                        setupAdapter();
                        setNoContentText(getString(R.string.content_is_empty));
                        showNoContent();
                    }
                    // Setting pageCount to the current page marks it as the last one, so an empty
                    // page 3 sets pageCount to 3.
                    pageCount = pageIndex;
                }
            }
        } else {
            ToastUtil.show(model.msg);
            // Only a failed list request rolls back. If page 2 fails, pageIndex returns to 1 and
            // the next load-more asks for page 2 again.
            if (model instanceof RedPacketListModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Network errors roll back the same way, and since they carry no model to check, this
        // applies to any request that fails like this.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    private void setupAdapter() {
        if (adapter != null) {
            adapter.setItems(packets);
            return;
        }
        adapter = new RedEnvelopeSquareAdapter(packets);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new RedEnvelopeSquareAdapter.OnRedEnvelopeSquareActionListener() {
            @Override
            public void onReceive(RedPacketListModel.DataBean.RedPacketBean packet) {
                showGrabDialog(packet);
            }

            @Override
            public void onRedPacketDetail(RedPacketListModel.DataBean.RedPacketBean packet) {
                GetRedEnvelopeDetailActivity.open(RedEnvelopeSquareActivity.this, packet);
            }

            @Override
            public void onItemClick(RedPacketListModel.DataBean.RedPacketBean packet) {
                Intent intent = new Intent(RedEnvelopeSquareActivity.this, BookDetailActivity.class);
                intent.putExtra("novel_id", packet.novel_id);
                startActivity(intent);
            }
        });
    }

    private void showGrabDialog(RedPacketListModel.DataBean.RedPacketBean packet) {
        dismissGrabDialog();
        // After a grab the list is reloaded from page 1, which drops any later pages that were
        // loaded.
        grabDialog = GetRedEnvelopeDetailActivity.grab(this, packet, this::initData);
    }

    private void dismissGrabDialog() {
        if (grabDialog != null) {
            grabDialog.dismiss();
            grabDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed here so that it does not stay attached to the finished activity's
        // window.
        dismissGrabDialog();
    }
}
