/*
 * Shows the list of mobile number prefixes loaded through NovelPresenter.getMobilePrefixes, both
 * on start and on pull-to-refresh. Tapping a row posts a ChooseMobilePrefixNotify with that prefix
 * and closes the screen. Results come back in onResult, which replaces the held list and creates
 * or refreshes the adapter.
 */
package com.brarelix.readbook.module.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.user.ChooseMobilePrefixNotify;
import com.brarelix.readbook.module.user.adapter.MobilePrefixAdapter;
import com.brarelix.readbook.module.user.model.MobilePrefixListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MobilePrefixListActivity extends BaseRefreshActivity {
    private RecyclerView recyclerView;
    private NovelPresenter presenter;
    private MobilePrefixAdapter prefixAdapter;
    private List<MobilePrefixListModel.DataBean> prefixList = new ArrayList<>();



    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Creates the presenter and immediately requests the prefixes, so onCreate runs initViews
     * first to have the RecyclerView ready for the reply.
     */
    private void initPresenter() {
        presenter = new NovelPresenter(this);
        initData();
    }

    private void initViews() {
        binding.titleBar.setTitle("\u9009\u62e9\u56fd\u5bb6\u548c\u5730\u533a");
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycle_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh sends the same request; the reply goes through onResult like the first
        // load.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getMobilePrefixes();
            }
        });

    }

    /**
     * The first call creates the adapter and its click listener; later calls only pass the new
     * list to it.
     */
    private void showPrefixList() {
        if (prefixAdapter == null) {
            prefixAdapter = new MobilePrefixAdapter(prefixList);
            recyclerView.setAdapter(prefixAdapter);

            prefixAdapter.setItemClickListener(new OnItemClickListener<MobilePrefixListModel.DataBean>() {
                @Override
                public void onItemClick(MobilePrefixListModel.DataBean model, int position) {
                    // Listeners for the prefix choice receive it through EventBus, since this
                    // screen returns no result intent.
                    EventBus.getDefault().post(new ChooseMobilePrefixNotify(model.mobile_prefix));
                    finish();
                }
            });
        } else {
            prefixAdapter.setItems(prefixList);
        }
    }

    @Override
    public void initData() {
        presenter.getMobilePrefixes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initPresenter();
    }

    @Override
    public void onResult(BaseModel t) {
        if (t.code == 0) {
            if (t instanceof MobilePrefixListModel) {
                MobilePrefixListModel tt = (MobilePrefixListModel)t;
                // A null or empty list keeps whatever is already shown.
                if (tt.data != null && tt.data.size() > 0) {
                    prefixList = tt.data;
                    showPrefixList();
                }
            }
        } else {
            ToastUtil.show(t.msg);
        }
        // Runs on both success and failure so the refresh indicator always ends.
        updateLoadingState();
    }
}
