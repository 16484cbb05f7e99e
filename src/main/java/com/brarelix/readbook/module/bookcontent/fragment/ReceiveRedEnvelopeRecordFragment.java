/*
 * Pages through the red envelopes the user has received, using the page counter and totalPages
 * inherited from the base fragment. The first page replaces the list, sets totalPages from the
 * server and fills in the two summary labels; later pages are appended. An empty page marks the
 * current page as the last. A failed page request steps the counter back so the page can be
 * retried. Tapping a record opens its detail screen.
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
import com.brarelix.readbook.module.bookcontent.activity.ReceiveRedEnvelopeRecordAdapter;
import com.brarelix.readbook.module.bookcontent.model.ReceiveRedEnvelopeRecordModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的红包记录列表
 */
public class ReceiveRedEnvelopeRecordFragment
        extends BaseRefreshFragment {

    private TextView coinNumText;
    private TextView redNumText;
    private RecyclerView recyclerView;
    private ReceiveRedEnvelopeRecordAdapter adapter;
    /**
     * Holds every loaded record: replaced by the first page and extended with addAll by each later
     * one.
     */
    private List<ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean> records = new ArrayList<>();

    private NovelPresenter presenter;

    @Override
    protected void initData() {
        presenter = new NovelPresenter(this);
        loadData();
    }

    @Override
    protected void initView(View view) {
        coinNumText = (TextView) view.findViewById(R.id.tv_coin_num);
        redNumText = (TextView) view.findViewById(R.id.tv_red_num);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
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

    private void loadNextPage() {
        // The counter is advanced before the request and stepped back in onResult or
        // onRequestError if the request fails.
        presenter.getReceiveRecords(++page);
    }

    @Override
    public void loadData() {
        page = 1;
        presenter.getReceiveRecords(page);
    }

    @Override
    public void onResult(BaseModel data) {
        if (data.code == 0) {
            if (data instanceof ReceiveRedEnvelopeRecordModel) {
                ReceiveRedEnvelopeRecordModel model = (ReceiveRedEnvelopeRecordModel) data;
                // Assumes the reply carries a non-null record list; its size decides between the
                // content and the empty case.
                if (model.data.data.size() > 0) {
                    if (page == 1) {
                        // totalPages and the summary come from the first page only; for example,
                        // total_amount 120 and total 5 render as "120糖豆" and "共5个红包".
                        totalPages = model.data.total_page;
                        records = model.data.data;
                        setupAdapter();
                        showContent();
                        coinNumText.setText(model.data.total_amount + "糖豆");
                        redNumText.setText("共" + model.data.total + "个红包");
                    } else {
                        records.addAll(model.data.data);
                        // A later page reaches the screen only through an adapter built by an
                        // earlier first page; without one it is kept in records alone.
                        if (adapter != null) {
                            adapter.addItems(model.data.data);
                        }
                    }
                } else {
                    if (page == 1) {
                        // An empty first page clears the list and shows the empty state; the
                        // summary labels keep their previous text.
                        records.clear();
                        setupAdapter();
                        showNoContent();
                    }
                    //到达尾页后不再加载更多
                    totalPages = page;
                }
            }
        } else {
            ToastUtil.showText(data.msg);
            // Only a failed reply of this model past page 1 steps back, so a failed page 3 leaves
            // page at 2 for the next load-more.
            if (data instanceof ReceiveRedEnvelopeRecordModel && page > 1) {
                page--;
            }
        }
        finishLoading();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Exceptions get the same rollback after the base handling; page 1 is never lowered.
        super.onRequestError(throwable);
        if (page > 1) {
            page--;
        }
    }

    public void setupAdapter() {
        if (adapter == null) {
            adapter = new ReceiveRedEnvelopeRecordAdapter(records);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean>() {
                @Override
                public void onItemClick(ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean item, int position) {
                    // Each record opens its detail with red_packet_id passed as "id", plus the
                    // novel's id and name.
                    openDetail(item.red_packet_id, item.novel_id, item.novel_name);
                }
            });
        } else {
            adapter.setItems(records);
        }
    }

    private void openDetail(int id, int novelId, String novelName) {
        Intent intent = new Intent(getActivity(), GetRedEnvelopeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("novel_name", novelName);
        startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_red_envelope_record;
    }
}
