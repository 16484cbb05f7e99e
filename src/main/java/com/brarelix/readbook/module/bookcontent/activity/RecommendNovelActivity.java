/*
 * Lists novels recommended for one category, fetched in pages, with pull-to-refresh and a tip
 * saying whether the current novel has ended. onCreate finds the views and wires listeners first,
 * then reads the intent extras, creates the presenter and starts the first fetch through initData.
 * Responses are handled in onResult, which uses the base class's pageIndex and pageCount to either
 * replace the list on page 1 or append on later pages. bindNovelList creates the adapter on the
 * first bind and afterwards only resets its items. Tapping a row opens BookDetailActivity for that
 * novel.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.bookcontent.adapter.RecommendNovelListAdapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendNovelActivity extends BaseRefreshActivity {
    private RecyclerView bookListView;
    private TextView tipText;
    private TextView recommendReadText;

    private NovelPresenter presenter;
    private RecommendNovelListAdapter adapter;
    /**
     * Rows currently shown; on page 1 this reference is replaced by the response's own list, and
     * later pages are appended to it.
     */
    private List<NovelModel> novelList = new ArrayList();
    /**
     * Read from the "pcid" extra, 0 when absent, and passed to the presenter on every fetch, so
     * refreshes stay on the same category.
     */
    private int pcid;

    private void initIntentData() {
        String from = getIntent().getStringExtra("novel_name");
        pcid = getIntent().getIntExtra("pcid", 0);
        // Defaults to false, so a missing extra shows the "still going" tip.
        boolean isEnd = getIntent().getBooleanExtra("is_end", false);
        binding.titleBar.setTitle(from);
        if (isEnd) {
            tipText.setText(getString(R.string.tip_novel_is_end));
        } else {
            tipText.setText(getString(R.string.tip_novel_is_going));
        }
        // The presenter must exist before initData runs, because initData calls it directly.
        presenter = new NovelPresenter(this);
        initData();
    }

    private void initView() {
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right side of the title bar acts as a shortcut to the main screen.
        binding.titleBar.setRightTextViewVisibility(View.VISIBLE);
        binding.titleBar.setRightTextResource("");
        binding.titleBar.setRightTextColor(getResources().getColor(R.color.color_FD7896));
        binding.titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with first_page_index set to 1, then finishes so this screen
                // is not left on the back stack.
                Intent intent = new Intent(RecommendNovelActivity.this, MainActivity.class);
                intent.putExtra("first_page_index", 1);
                startActivity(intent);
                finish();
            }
        });

        tipText = findViewById(R.id.tv_tip);
        recommendReadText = findViewById(R.id.tv_recomment_read);
        bookListView = findViewById(R.id.rv_book_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bookListView.setLayoutManager(layoutManager);
        // Pull-to-refresh fetches through the same initData path as the first load.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * 打开小说详情
     */
    private void openBookDetail(int novelId, String clickResource) {
        Intent intent = new Intent(RecommendNovelActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("click_resource", clickResource);
        startActivity(intent);
    }

    /**
     * The first call creates the adapter and attaches it and the click listener; later calls only
     * reset the items, so the listener is registered once.
     */
    private void bindNovelList() {
        if (adapter == null) {
            adapter = new RecommendNovelListAdapter(novelList);
            bookListView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
                @Override
                public void onItemClick(NovelModel itemData, int position) {
                    // Passes an empty click resource to the detail screen.
                    openBookDetail(itemData.novel_id, "");
                }
            });
        } else {
            adapter.setItems(novelList);
        }
    }

    @Override
    public void initData() {
        // Requests recommendations for pcid; paging state is kept by the base class, and the
        // response is handled in onResult.
        presenter.getRecommendNovelsByCategory(pcid);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.activity_recommend_novel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initIntentData, because initIntentData writes the tip into
        // tipText, which initView looks up.
        initView();
        initIntentData();
    }

    @Override
    public void onResult(BaseModel model) {
        // A code of 0 means success; any other code shows the server message instead.
        if (model.code == 0) {
            if (model instanceof RecmdNovelModel) {
                RecmdNovelModel recommendNovelModel = (RecmdNovelModel) model;
                if (recommendNovelModel.data.data.size() > 0) {
                    // Page 1 replaces the whole list and takes the page total from the response,
                    // for example total_page 3 gives pageCount 3.
                    if (pageIndex == 1) {
                        recommendReadText.setVisibility(View.VISIBLE);
                        pageCount = recommendNovelModel.data.total_page;
                        novelList = recommendNovelModel.data.data;
                        bindNovelList();
                    } else {
                        // Later pages are appended both to novelList and to the adapter, so what
                        // is on screen grows without a full rebind.
                        novelList.addAll(recommendNovelModel.data.data);
                        if (adapter != null) {
                            adapter.addItems(recommendNovelModel.data.data);
                        }
                    }
                } else {
                    // An empty page 1 clears the list and hides the "recommended reading" label.
                    if (pageIndex == 1) {
                        novelList.clear();
                        bindNovelList();
                        recommendReadText.setVisibility(View.GONE);
                    }
                    // Setting pageCount to the current page marks it as the last one, so no
                    // further pages are requested.
                    pageCount = pageIndex;
                }
            }
        } else {
            ToastUtil.show(model.msg);
        }
        // Runs for every outcome, including errors and other model types, so the refresh or load
        // indicator always finishes.
        updateLoadingState();
    }
}
