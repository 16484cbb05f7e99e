/*
 * Shows a ranking list of novels for one category, chosen by two independent settings: a period
 * picked from a drop-down popup and a sort type picked from a panel that folds out under the
 * header. Both settings are kept as one-character strings and concatenated into rankCode, the only
 * ranking selector sent to the presenter along with the category id and page. Any change to either
 * setting rebuilds rankCode and calls initData, which restarts from page 1. onResult then replaces
 * or appends rows according to the inherited pageIndex and toggles the empty-state view. Failed
 * requests roll pageIndex back so load-more retries the same page.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.module.bookcontent.adapter.RankAdapter;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RankListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.DropDownPopupManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseCustomHeaderRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseCustomHeaderRefreshActivity {

    private NovelPresenter presenter;

    private ImageView backView;
    private RecyclerView recyclerView;
    private ImageView sortArrowView;
    private View dimView;
    private LinearLayout timeRankLayout;
    private LinearLayout topSortLayout;
    private LinearLayout selectSortLayout;
    private NoContentView noContentView2;

    private RankAdapter adapter;

    private List<NovelModel> rankNovels = new ArrayList<>();

    // period digit followed by sort type digit
    private String rankCode = "81";
    /**
     * Set only by the period popup rows: "8" by the day row, "7" by the week row, "6" by the month
     * row; it starts on "8", matching the initial rankCode.
     */
    private String rankPeriod = "8"; //榜单时期
    private String sortType = "1";  // 1-人气榜，2-收藏榜，3-爆更榜
    /**
     * Category id from the "pcid" extra, 0 when absent; it is sent with every rank request.
     */
    private int categoryId;

    private TextView tvHotSort;
    private TextView tvCollectSort;
    private TextView tvUpdateSort;
    private TextView tvDateSort;
    private TextView tvSelectSort;
    private TextView tvTip;


    private void initView() {
        setHeaderBackground(getResources().getColor(R.color.white));
        timeRankLayout = findViewById(R.id.ll_time_rank);
        recyclerView = findViewById(R.id.recycle_view);
        selectSortLayout = findViewById(R.id.ll_select_sort);
        dimView = findViewById(R.id.view_dim);
        topSortLayout = findViewById(R.id.ll_top_sort_view);
        sortArrowView = findViewById(R.id.iv_select_sort_arrow);
        backView = findViewById(R.id.iv_back);
        noContentView2 = findViewById(R.id.noContentView);
        tvHotSort = findViewById(R.id.tv_hot_sort);
        tvCollectSort = findViewById(R.id.tv_collect_sort);
        tvDateSort = findViewById(R.id.tv_date_sort);
        tvTip = findViewById(R.id.tv_tip);
        tvSelectSort = findViewById(R.id.tv_select_sort);
        tvUpdateSort = findViewById(R.id.tv_update_sort);
        initRecyclerView();

        // Each tap rebuilds the period popup from scratch; see showPeriodMenu.
        ViewClickHelper.setClickListener(timeRankLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeriodMenu(v);
            }
        });

        // The sort header only opens or closes the sort panel and changes no setting.
        selectSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortPanel();
            }
        });

        ViewClickHelper.setClickListener(tvHotSort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the sort type already in use only closes the panel. A new one relabels
                // the header, highlights this button pink, greys the other two and closes the
                // panel. It rebuilds rankCode before initData, because initData reads rankCode;
                // e.g. period "7" with sort "1" gives "71".
                if (!sortType.equals("1")) {
                    tvSelectSort.setText("人气榜");
                    sortType = "1";
                    tvHotSort.setBackgroundResource(R.drawable.bg_light_pink_button_corners_15);
                    tvHotSort.setTextColor(getResources().getColor(R.color.color_FD7896));
                    tvCollectSort.setBackgroundResource(R.drawable.bg_grey_button_corners_15);
                    tvCollectSort.setTextColor(getResources().getColor(R.color.color_666666));
                    tvUpdateSort.setBackgroundResource(R.drawable.bg_grey_button_corners_15);
                    tvUpdateSort.setTextColor(getResources().getColor(R.color.color_666666));
                    toggleSortPanel();
                    rankCode = rankPeriod + sortType;
                    initData();
                } else {
                    toggleSortPanel();
                }
            }
        });

        ViewClickHelper.setClickListener(tvCollectSort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first sort button, with sort type "2"; e.g. period "8" gives
                // rankCode "82".
                if (!sortType.equals("2")) {
                    tvSelectSort.setText("收藏榜");
                    sortType = "2";
                    tvCollectSort.setBackgroundResource(R.drawable.bg_light_pink_button_corners_15);
                    tvCollectSort.setTextColor(getResources().getColor(R.color.color_FD7896));
                    tvHotSort.setBackgroundResource(R.drawable.bg_grey_button_corners_15);
                    tvHotSort.setTextColor(getResources().getColor(R.color.color_666666));
                    tvUpdateSort.setBackgroundResource(R.drawable.bg_grey_button_corners_15);
                    tvUpdateSort.setTextColor(getResources().getColor(R.color.color_666666));
                    toggleSortPanel();
                    rankCode = rankPeriod + sortType;
                    initData();
                } else {
                    toggleSortPanel();
                }
            }
        });

        ViewClickHelper.setClickListener(tvUpdateSort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow with sort type "3"; e.g. period "6" gives rankCode "63".
                if (!sortType.equals("3")) {
                    tvSelectSort.setText(" 爆更榜");
                    sortType = "3";
                    tvUpdateSort.setBackgroundResource(R.drawable.bg_light_pink_button_corners_15);
                    tvUpdateSort.setTextColor(getResources().getColor(R.color.color_FD7896));
                    tvCollectSort.setBackgroundResource(R.drawable.bg_grey_button_corners_15);
                    tvCollectSort.setTextColor(getResources().getColor(R.color.color_666666));
                    tvHotSort.setBackgroundResource(R.drawable.bg_grey_button_corners_15);
                    tvHotSort.setTextColor(getResources().getColor(R.color.color_666666));
                    toggleSortPanel();
                    rankCode = rankPeriod + sortType;
                    initData();
                } else {
                    toggleSortPanel();
                }
            }
        });

        // Tapping the dim overlay toggles the panel the same way the sort header does.
        ViewClickHelper.setClickListener(dimView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortPanel();
            }
        });

        ViewClickHelper.setClickListener(backView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Refresh reloads page 1 with the current rankCode; load-more asks for the next page of
        // the same ranking.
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
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void loadMore() {
        // Raises pageIndex before sending, so onResult sees a page above 1 and appends; on failure
        // it is lowered again.
        int newPageIndex = ++pageIndex;
        presenter.getRankList(rankCode, categoryId, newPageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so the views and listeners exist; initIntentData then builds the
        // presenter before initData uses it.
        initView();
        initIntentData();
    }


    /**
     * The screen is split into a custom header layout and a content layout, both handed to the
     * base class.
     */
    @Override
    public int getHeaderLayoutResId() {
        return R.layout.header_rank;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_rank;
    }

    private void initIntentData() {
        // Defaults to 0 when the extra is absent.
        categoryId = getIntent().getIntExtra("pcid", 0);
        presenter = new NovelPresenter(this);
        initData();
    }

    private void toggleSortPanel() {
        // The panel's visibility is the only state here, and GONE means closed. Opening it turns
        // the arrow up and hides the tip and the period selector with INVISIBLE, so they keep
        // their space; closing restores all three.
        if (topSortLayout.getVisibility() == View.GONE) {
            topSortLayout.setVisibility(View.VISIBLE);
            sortArrowView.setImageResource(R.mipmap.ic_arrow_up);
            tvTip.setVisibility(View.INVISIBLE);
            timeRankLayout.setVisibility(View.INVISIBLE);
        } else {
            topSortLayout.setVisibility(View.GONE);
            sortArrowView.setImageResource(R.mipmap.ic_arrow_down);
            tvTip.setVisibility(View.VISIBLE);
            timeRankLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showPeriodMenu(View v) {
        // Dismisses any popup the shared manager is still showing before a new one is inflated and
        // shown at this anchor.
        DropDownPopupManager.getInstance().dismissPopup();
        View parent = LayoutInflater.from(this).inflate(R.layout.pop_rank_time_more_three_item, null);
        DropDownPopupManager.getInstance().showDropDown(this, parent, v, 33, 5);
        RelativeLayout dayRankLayout = parent.findViewById(R.id.rl_day_rank);
        RelativeLayout weekRankLayout = parent.findViewById(R.id.rl_week_rank);
        RelativeLayout monthRankLayout = parent.findViewById(R.id.rl_month_rank);

        TextView tvDayRank = parent.findViewById(R.id.tv_day_rank);
        TextView tvWeekRank = parent.findViewById(R.id.tv_week_rank);
        TextView tvMonthRank = parent.findViewById(R.id.tv_month_rank);

        // Colours the row for the current period pink and the others grey; a value other than "8",
        // "7" or "6" would leave all three rows in their inflated colours.
        if (rankPeriod.equals("8")) {
            tvDayRank.setTextColor(getResources().getColor(R.color.color_FD7896));
            tvWeekRank.setTextColor(getResources().getColor(R.color.color_333333));
            tvMonthRank.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (rankPeriod.equals("7")) {
            tvDayRank.setTextColor(getResources().getColor(R.color.color_333333));
            tvWeekRank.setTextColor(getResources().getColor(R.color.color_FD7896));
            tvMonthRank.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (rankPeriod.equals("6")) {
            tvDayRank.setTextColor(getResources().getColor(R.color.color_333333));
            tvWeekRank.setTextColor(getResources().getColor(R.color.color_333333));
            tvMonthRank.setTextColor(getResources().getColor(R.color.color_FD7896));
        }

        ViewClickHelper.setClickListener(dayRankLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on every row tap, but the ranking reloads only when the period
                // actually changes. The current sortType is kept in the new rankCode, e.g. sort
                // "2" with the week row gives "72".
                DropDownPopupManager.getInstance().dismissPopup();
                if (!rankPeriod.equals("8")) {
                    rankPeriod = "8";
                    rankCode = rankPeriod + sortType;
                    tvDateSort.setText("日榜");
                    initData();
                }
            }
        });

        ViewClickHelper.setClickListener(weekRankLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                if (!rankPeriod.equals("7")) {
                    rankPeriod = "7";
                    rankCode = rankPeriod + sortType;
                    tvDateSort.setText("周榜");
                    initData();
                }
            }
        });

        ViewClickHelper.setClickListener(monthRankLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                // Same as the day row, for period "6".
                if (!rankPeriod.equals("6")) {
                    rankPeriod = "6";
                    rankCode = rankPeriod + sortType;
                    tvDateSort.setText("月榜");
                    initData();
                }
            }
        });
    }

    private void openBookDetail(int id) {
        Intent intent = new Intent(RankActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", id);
        // Adds a click_resource extra alongside the novel id.
        intent.putExtra("click_resource", "rank_novel");
        startActivity(intent);
    }

    private void setupAdapter() {
        // Created once, on the first page-1 result; after that, page-1 results swap the list in
        // with setItems.
        if (adapter == null) {
            adapter = new RankAdapter(rankNovels);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new OnItemClickListener<NovelModel>() {
                @Override
                public void onItemClick(NovelModel model, int position) {
                    // Uses the model the adapter hands over, and its id field, for the novel id
                    // extra.
                    openBookDetail(model.id);
                }
            });
        } else {
            adapter.setItems(rankNovels);
        }
    }

    @Override
    public void initData() {
        // Page 1 makes onResult replace the rows instead of appending them.
        pageIndex = 1;
        presenter.getRankList(rankCode, categoryId, pageIndex);
    }

    @Override
    public void onResult(BaseModel responseModel) {
        if (responseModel.code == 0) {
            if (responseModel instanceof RankListModel) {
                RankListModel rankListModel = (RankListModel) responseModel;
                // A null data block is treated like an empty page.
                if (rankListModel.data != null && rankListModel.data.rankData.size() > 0) {
                    showContent();
                    if (pageIndex == 1) {
                        // The response list becomes the backing list that later pages are added
                        // to.
                        rankNovels = rankListModel.data.rankData;
                        setupAdapter();
                        // noContentView2 is shown only for an empty page 1 and hidden again when a
                        // page 1 has rows.
                        noContentView2.setVisibility(View.GONE);
                    } else {
                        rankNovels.addAll(rankListModel.data.rankData);
                        if (adapter != null) {
                            adapter.addItems(rankListModel.data.rankData);
                        }
                    }
                } else {
                    // An empty later page changes nothing, so the existing rows stay on screen.
                    if (pageIndex == 1) {
                        rankNovels.clear();
                        setupAdapter();
                        noContentView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            ToastUtil.show(responseModel.msg);
            // Rolls back the loadMore increment only for rank responses, e.g. a failed page 4
            // returns pageIndex to 3.
            if (responseModel instanceof RankListModel && pageIndex > 1) {
                pageIndex--;
            }
        }
        updateLoadingState();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // Same rollback for transport errors, for any request.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
