/*
 * Lists red-envelope send records in pages fetched through NovelPresenter. Pull-to-refresh reloads
 * page 1 and load-more requests the next page. onResult works with the inherited page and
 * totalPages counters. On page 1 it replaces the list and the header totals; on later pages it
 * appends to both the list and the adapter. The result path and the error path both step the page
 * counter back after a failed later page. Tapping a row opens the envelope detail screen with that
 * row's ids and novel name.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.activity.GetRedEnvelopeDetailActivity;
import com.brarelix.readbook.module.bookcontent.adapter.SendRedEnvelopeRecordAdapter;
import com.brarelix.readbook.module.bookcontent.model.SendRedEnvelopeRecordModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SendRedEnvelopeRecordFragment extends BaseRefreshFragment {
    private TextView coinNumText;
    private TextView redNumText;
    private RecyclerView recordList;

    /**
     * Replaced wholesale by the first page's list on page 1, then grown in place by later pages;
     * the adapter keeps its own copy.
     */
    private List<SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean> redEnvelopes = new ArrayList<>();
    private SendRedEnvelopeRecordAdapter adapter;
    private NovelPresenter presenter;

    public SendRedEnvelopeRecordFragment() {
    }

    /**
     * Creates the adapter and its row click handler only on first use. After that it just hands
     * the current list to setItems, so the click handler is attached once.
     */
    public void refreshAdapter() {
        if (adapter == null) {
            adapter = new SendRedEnvelopeRecordAdapter(redEnvelopes);
            recordList.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean>() {
                @Override
                public void onItemClick(SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean redEnvelopBean, int i) {
                    openEnvelopeDetail(redEnvelopBean.id, redEnvelopBean.novel_id, redEnvelopBean.novel_name);
                }
            });
        } else {
            adapter.setItems(redEnvelopes);
        }
    }

    @Override
    protected void initData() {
        // loadData calls the presenter, so the presenter is created first.
        presenter = new NovelPresenter(this);
        loadData();
    }

    @Override
    protected void initView(View contentView) {
        coinNumText = contentView.findViewById(R.id.tv_coin_num);
        redNumText = contentView.findViewById(R.id.tv_red_num);
        recordList = contentView.findViewById(R.id.rv_record);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recordList.setLayoutManager(layoutManager);
        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Resetting page to 1 makes onResult treat the reply as a fresh first page, replacing the
        // list and the header instead of appending.
        page = 1;
        presenter.getSendRecords(page);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof SendRedEnvelopeRecordModel) {
                SendRedEnvelopeRecordModel result = (SendRedEnvelopeRecordModel) model;
                // An empty page is treated as the end of the data.
                if (result.data.data.size() > 0) {
                    if (page == 1) {
                        // totalPages is taken only from the first page's reply.
                        totalPages = result.data.total_page;
                        // The field is pointed at the reply's own list rather than copied into,
                        // and refreshAdapter then gives that list to the adapter.
                        redEnvelopes = result.data.data;
                        refreshAdapter();
                        showContent();

                        // The header totals are set only from page-1 replies and use fixed text
                        // around the numbers.
                        coinNumText.setText(result.data.total_amount + "糖豆");
                        redNumText.setText("共" + result.data.total + "个红包");
                    } else {
                        // The list and the adapter's own copy are both appended, which keeps
                        // them in step.
                        redEnvelopes.addAll(result.data.data);
                        if (adapter != null) {
                            adapter.addItems(result.data.data);
                        }
                    }
                } else {
                    // On an empty first page the list is cleared and the empty view shown. For any
                    // empty page, totalPages is pinned to the current page: an empty page 4 sets
                    // totalPages to 4.
                    if (page == 1) {
                        redEnvelopes.clear();
                        refreshAdapter();
                        showNoContent();
                    }
                    totalPages = page;
                }

            }
        } else {
            ToastUtil.show(model.msg);
            // Only a failed later page is undone. If page 3 fails, page goes back to 2, so the
            // next load-more asks for 3 again; page 1 is never decremented.
            if (model instanceof SendRedEnvelopeRecordModel && page > 1) {
                page--;
            }
        }
        // Called after every reply, whatever its code.
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Mirrors the rollback in onResult for request errors, so a retried load-more asks for the
        // same page.
        if (page > 1) {
            page--;
        }
    }

    private void requestNextPage() {
        // The pre-increment moves the counter forward before the request, which is why both
        // failure paths decrement it.
        presenter.getSendRecords(++page);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_red_envelope_record;
    }

    /**
     * Passes the envelope id, novel id and novel name under the keys id, novel_id and novel_name.
     */
    private void openEnvelopeDetail(int envelopeId, int novelId, String name) {
        Intent intent = new Intent(getActivity(), GetRedEnvelopeDetailActivity.class);
        intent.putExtra("id", envelopeId);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("novel_name", name);
        startActivity(intent);
    }

}
