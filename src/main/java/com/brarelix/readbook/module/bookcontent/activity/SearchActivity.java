/*
 * Lets the user type a query, shows live suggestion rows under the box, and opens
 * SearchResultListActivity for the typed text or a tapped hot keyword. A boolean intent extra
 * chooses between two modes. Normal mode loads hot keywords and sends suggestion taps to author or
 * book pages. Recommend-novel mode hides the hot list, posts the tapped book on EventBus and
 * closes. A NovelPresenter fetches the data and hands every response back through onResult, which
 * fills the lists and builds each adapter only once. onCreate must bind the views before
 * setupSearchMode, because the mode step changes those views.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.eventbus.ChooseRecommendNovelSuccessNotify;
import com.brarelix.readbook.module.bookcontent.adapter.HotSearchAdapter;
import com.brarelix.readbook.module.bookcontent.adapter.SearchListAdapter;
import com.brarelix.readbook.module.bookcontent.model.KeywordLinkageModel;
import com.brarelix.readbook.module.bookcontent.model.NovelHotsModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.ClearEditText;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseCustomHeaderRefreshActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面1、启动搜索 2、搜索推荐书籍
 */
public class SearchActivity extends BaseCustomHeaderRefreshActivity {
    private ImageView backButton;
    private ClearEditText contentEditText;
    private TextView searchButton;
    /**
     * Created in setupSearchMode, after initViews has run. The text watcher, initData and the
     * refresh listener all call it.
     */
    private NovelPresenter searchPresenter;
    private RecyclerView hotRecyclerView;
    private HotSearchAdapter hotSearchAdapter;
    private SearchListAdapter searchListAdapter;
    private LinearLayout searchListLayout;
    private TextView hotSearchTitle;
    private RecyclerView searchRecyclerView;

    /**
     * 是否为搜索推荐书籍模式
     */
    private boolean recommendNovelMode = false;

    /**
     * Starts empty. Each successful hot-keyword response replaces it rather than appending to it,
     * and the adapter is then pointed at the new list.
     */
    private List<String> hotKeywords = new ArrayList<>();
    /**
     * Replaced by each successful suggestion response. An empty list from the server hides the
     * panel, but the adapter still receives it.
     */
    private List<KeywordLinkageModel.DataBean.KeywordLinkageBean> keywordLinkages = new ArrayList<>();
    /**
     * Holds the text last submitted through performSearch.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews looks views up with findViewById, so it follows super.onCreate.
        // setupSearchMode then relies on those views being bound.
        super.onCreate(savedInstanceState);
        initViews();
        setupSearchMode();
    }

    /**
     * 输入框监听器
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit. A non-empty box asks the presenter for suggestions for the
            // whole current text, passing 1 in recommend-novel mode and 2 otherwise, and the
            // answer arrives in onResult. Clearing the box only hides the suggestion panel and
            // sends no request.
            if (!TextUtils.isEmpty(contentEditText.getText().toString())) {
                if (recommendNovelMode) {
                    searchPresenter.getKeywordLinkage(contentEditText.getText().toString(), 1);
                } else {
                    searchPresenter.getKeywordLinkage(contentEditText.getText().toString(), 2);
                }
            } else {
                searchListLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 更新模式
     */
    private void setupSearchMode() {
        // The key "search_by_recommend_novel" defaults to false when absent. openSearchResult
        // forwards the same flag under the same key.
        recommendNovelMode = getIntent().getBooleanExtra("search_by_recommend_novel", false);
        // Recommend-novel mode hides the hot-keyword title and grid and sets one hint string.
        // Normal mode shows them and sets a longer hint.
        if (recommendNovelMode) {
            hotSearchTitle.setVisibility(View.GONE);
            hotRecyclerView.setVisibility(View.GONE);
            contentEditText.setHint("\u8bf7\u8f93\u5165\u4e66\u540d");

        } else {
            hotSearchTitle.setVisibility(View.VISIBLE);
            hotRecyclerView.setVisibility(View.VISIBLE);
            contentEditText.setHint("\u8bf7\u8f93\u5165\u4e66\u540d/\u4f5c\u8005/\u4e3b\u89d2\u540d");
        }

        //presenter
        searchPresenter = new NovelPresenter(this);

        // initData reads both the mode and the presenter set above, so it must come after them. In
        // recommend-novel mode it makes no request.
        initData();

        // Pull-to-refresh reruns initData, so only normal mode reloads hot keywords. onResult
        // settles the loading state after each response.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    private void setEditorActionListener() {
        contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //search
                    performSearch();
                }
                return false;
            }
        });
    }

    private void initViews() {

        setHeaderBackground(getResources().getColor(R.color.white));

        hotRecyclerView = (RecyclerView) findViewById(R.id.rv_hot);
        backButton = (ImageView) findViewById(R.id.iv_back);
        contentEditText = (ClearEditText) findViewById(R.id.et_content);
        contentEditText.addTextChangedListener(textWatcher);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchListLayout = (LinearLayout) findViewById(R.id.ll_search_list);
        searchRecyclerView = (RecyclerView) findViewById(R.id.rv_search);
        hotSearchTitle = (TextView) findViewById(R.id.tv_hot_search);

        // Hot keywords are laid out two per row. Suggestions use a vertical single-column list.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        hotRecyclerView.setLayoutManager(gridLayoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecyclerView.setLayoutManager(layoutManager2);

        ViewClickHelper.setClickListener(backButton, this::onBackClick);
        ViewClickHelper.setClickListener(searchButton, this::onSearchClick);
        // Tapping the suggestion panel itself, outside a row, hides it.
        ViewClickHelper.setClickListener(searchListLayout, this::onHideListClick);

        setEditorActionListener();

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    private void onHideListClick(View view) {
        searchListLayout.setVisibility(View.GONE);
    }

    private void performSearch() {

        // Hides the keyboard, then opens the result screen with the raw box text. Empty text is
        // passed on unchanged.
        hideSoftInput();
        keyword = contentEditText.getText().toString();

        openSearchResult(keyword);

    }

    /**
     * 打开 作者详情页
     */
    private void openAuthorPage(String authorId, String userId) {
        // Both ids travel as strings, converted from the suggestion row's int fields by the
        // caller.
        Intent intent = new Intent(this, AuthorPageActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    private void openBookDetail(int novelId) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    /**
     * open search result
     */
    private void openSearchResult(String name) {
        // The result screen reads "name" as its starting query and uses the flag to hide its tabs.
        // This screen stays on the back stack behind it.
        Intent intent = new Intent(this, SearchResultListActivity.class);
        intent.putExtra("search_by_recommend_novel", recommendNovelMode);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    /**
     * The adapter is built only on the first hot-keyword response. Later responses replace its
     * items through setItems.
     */
    private void initHotSearchAdapter() {

        if (hotSearchAdapter == null) {

            hotSearchAdapter = new HotSearchAdapter(hotKeywords);
            hotRecyclerView.setAdapter(hotSearchAdapter);
            // A tapped hot keyword goes straight to the result screen and bypasses the text box.
            hotSearchAdapter.setItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(String keyword, int position) {
                    openSearchResult(keyword);
                }
            });
        } else {
            hotSearchAdapter.setItems(hotKeywords);
        }
    }

    private void initSearchListAdapter() {
        if (searchListAdapter == null) {
            // Built once, on the first suggestion response. Later responses go through setItems.
            searchListAdapter = new SearchListAdapter(keywordLinkages);
            searchRecyclerView.setAdapter(searchListAdapter);
            searchListAdapter.setItemClickListener(new OnItemClickListener<KeywordLinkageModel.DataBean.KeywordLinkageBean>() {
                @Override
                public void onItemClick(KeywordLinkageModel.DataBean.KeywordLinkageBean keywordLinkageBean, int position) {
                    // In recommend-novel mode the chosen book's id, title, cover and desc are
                    // posted on EventBus and the screen closes. The return stops the type switch
                    // below from also opening a page.
                    if (recommendNovelMode) {
                        //recommend novel
                        EventBus.getDefault().post
                                (new ChooseRecommendNovelSuccessNotify
                                        (keywordLinkageBean.id,
                                                keywordLinkageBean.title, keywordLinkageBean.cover, keywordLinkageBean.desc));
                        finish();
                        return;
                    }

                    // 1: 作者 2、3: 书籍详情
                    switch (keywordLinkageBean.type) {
                        case 1:
                            // Type 1 opens an author page only when both ids are positive;
                            // otherwise the tap does nothing. Types other than 1, 2 and 3 are
                            // ignored.
                            if (keywordLinkageBean.id > 0 && keywordLinkageBean.user_id > 0) {
                                openAuthorPage(String.valueOf(keywordLinkageBean.id), String.valueOf(keywordLinkageBean.user_id));
                            }
                            break;
                        case 2:
                        case 3:
                            openBookDetail(keywordLinkageBean.id);
                            break;
                    }
                }
            });
        } else {
            searchListAdapter.setItems(keywordLinkages);
        }
    }

    /**
     * Delivered on the main thread. Any such notification closes this screen, whichever screen
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseRecommendNovelSuccessNotify notify) {
        finish();
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.search_header;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        if (!recommendNovelMode) {
            //search hot keyword
            searchPresenter.getNovelHots();
        }
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // A non-zero code only shows the server message in a toast, and the lists keep their
        // earlier content.
        if (baseModel.code == 0) {
            if (baseModel instanceof NovelHotsModel) {
                // After the list is swapped in, the grid and its title are made visible and the
                // adapter is created or refreshed from the new list.
                hotKeywords = ((NovelHotsModel) baseModel).data.keywords;
                hotRecyclerView.setVisibility(View.VISIBLE);
                hotSearchTitle.setVisibility(View.VISIBLE);
                initHotSearchAdapter();
            } else if (baseModel instanceof KeywordLinkageModel) {
                keywordLinkages = ((KeywordLinkageModel) baseModel).data.data;

                // For example, zero suggestions hides the panel, yet initSearchListAdapter still
                // runs so the adapter holds the empty list.
                if (keywordLinkages.size() > 0) {
                    searchListLayout.setVisibility(View.VISIBLE);
                } else {
                    searchListLayout.setVisibility(View.GONE);
                }
                initSearchListAdapter();
            }


        } else {
            ToastUtil.showToast(baseModel.msg);
        }

        // Runs after every response, success or failure.
        updateLoadingState();
    }
}
