/*
 * Shows search results for a query in a tabbed pager holding SearchNovelListFragment,
 * SearchAuthorListFragment and SearchLeadingRoleListFragment, and offers the same live-suggestion
 * box as the entry screen. The query arrives in the "name" extra and seeds both the box and each
 * fragment's arguments. A later search pushes the new text into the fragments that exist through
 * setKeyword. The pager adapter creates fragments lazily and keeps the three fragment fields in
 * step, including fragments the fragment manager restores. In recommend-novel mode the tab strip
 * is hidden and setSlide(false) is applied to the pager.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.module.bookcontent.adapter.SearchListAdapter;
import com.brarelix.readbook.module.bookcontent.fragment.SearchAuthorListFragment;
import com.brarelix.readbook.module.bookcontent.fragment.SearchLeadingRoleListFragment;
import com.brarelix.readbook.module.bookcontent.fragment.SearchNovelListFragment;
import com.brarelix.readbook.module.bookcontent.model.KeywordLinkageModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.KeyboardUtils;
import com.brarelix.readbook.widget.ClearEditText;
import com.brarelix.readbook.widget.ViewPagerSlide;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.google.android.material.tabs.TabLayout;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultListActivity extends BaseFragmentActivity {

    private NovelPresenter searchPresenter;
    /**
     * Loaded from the search_array resource in setupViewPager. Its length sets the page count and
     * the offscreen limit, and each entry titles one tab.
     */
    private String[] tabTitles;

    private ImageView backButton;
    private ClearEditText contentEditText;
    private TextView searchButton;
    private RecyclerView resultRecyclerView;
    private LinearLayout searchListLayout;
    //recommend novel mode
    private boolean recommendNovelMode = false;
    /**
     * Starts as the "name" extra and is replaced on each performSearch. Fragments created later
     * take its current value as their "name" argument.
     */
    private String keyword;
    private TabLayout tabLayout;
    private ViewPagerSlide viewPager;
    private SearchListAdapter searchListAdapter;

    /**
     * Set in getItem or instantiateItem, and null until the pager has made that page, which is why
     * performSearch checks each one.
     */
    private SearchNovelListFragment novelFragment;
    private SearchAuthorListFragment authorFragment;
    private SearchLeadingRoleListFragment roleFragment;

    /**
     * Filled in the order getItem creates fragments. Once it holds one entry per tab, getItem
     * treats it as a cache.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<KeywordLinkageModel.DataBean.KeywordLinkageBean> keywordLinkages = new ArrayList<>();

    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Follows the same rule as the entry screen. Non-empty text requests suggestions with
            // 1 in recommend-novel mode and 2 otherwise, and empty text hides the panel.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews looks up views. keyword is read before
        // setupViewPager, which passes it to the box and to the fragment arguments.
        setContentView(R.layout.activity_search_result_list);
        keyword = getIntent().getStringExtra("name");
        initViews();
        setupViewPager();
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // Only suggestion responses are acted on. A non-zero code shows the server message and
        // leaves the panel as it was.
        if (baseModel.code == 0) {
            if (baseModel instanceof KeywordLinkageModel) {
                keywordLinkages = ((KeywordLinkageModel) baseModel).data.data;

                // An empty suggestion list hides the panel, but the adapter is still updated with
                // it.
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
    }

    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPagerSlide) findViewById(R.id.viewPager);
        resultRecyclerView = (RecyclerView) findViewById(R.id.rv_search);
        backButton = (ImageView) findViewById(R.id.iv_back);
        contentEditText = (ClearEditText) findViewById(R.id.et_content);
        contentEditText.addTextChangedListener(textWatcher);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchListLayout = (LinearLayout) findViewById(R.id.ll_search_list);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager2);

        ViewClickHelper.setClickListener(backButton, this::onBackClick);
        ViewClickHelper.setClickListener(searchButton, this::onSearchClick);
        ViewClickHelper.setClickListener(searchListLayout, this::onHideListClick);

        setEditorActionListener();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setEditorActionListener() {
        contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false keeps the
                // default handling too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //search
                    performSearch();
                }
                return false;
            }
        });
    }

    private void setupViewPager() {
        tabTitles = getResources().getStringArray(R.array.search_array);
        viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        // With the limit equal to the tab count, all three pages are created up front and none is
        // dropped while paging. Their fragment fields are therefore normally set when
        // performSearch runs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, which creates the tabs. Each tab's default look is
        // replaced by a custom view showing the title at the same index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
        // The mode and the presenter are set before setText, because setText fires the text
        // watcher, which reads both. With a non-empty keyword this sends a suggestion request at
        // once.
        recommendNovelMode = getIntent().getBooleanExtra("search_by_recommend_novel", false);

        searchPresenter = new NovelPresenter(this);
        contentEditText.setText(keyword);
        // Puts the caret at the end of the pre-filled text.
        contentEditText.setSelection(keyword.length());

        if (recommendNovelMode) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setSlide(false);
        }

        // 稍后隐藏联想列表
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchListLayout.setVisibility(View.GONE);
            }
        }, 500L);
    }

    private View createTabView(int position) {
        // Inflated with tabLayout as the parent for layout params but not attached. setCustomView
        // does the attaching.
        View tabView = LayoutInflater.from(this).inflate(R.layout.search_index_fragment_tab, tabLayout, false);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_fragment_tab);
        textView.setText(tabTitles[position]);
        return tabView;
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    private void onHideListClick(View view) {
        searchListLayout.setVisibility(View.GONE);
    }

    private void performSearch() {
        // Hides the suggestions and keyboard, then gives the box text to each fragment created so
        // far. A fragment created afterwards gets the updated keyword field through its arguments
        // in getItem.
        searchListLayout.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(this, contentEditText);
        keyword = contentEditText.getText().toString();

        //update data
        if (novelFragment != null) {
            novelFragment.setKeyword(keyword);
        }
        if (authorFragment != null) {
            authorFragment.setKeyword(keyword);
        }
        if (roleFragment != null) {
            roleFragment.setKeyword(keyword);
        }
    }


    private class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Once the list holds one fragment per tab, a stored non-null entry is returned
            // instead of building another.
            if (SearchResultListActivity.this.fragments.size() == getCount()) {
                //有缓存
                if (SearchResultListActivity.this.fragments.get(position) != null) {
                    return SearchResultListActivity.this.fragments.get(position);
                }
            }


            // Each new fragment gets the current keyword as "name", and only the novel page also
            // receives the mode flag. The return reads the list at the page index, which is the
            // new fragment when pages are created in the order 0, 1, 2.
            Bundle args = new Bundle();
            args.putString("name", keyword);
            if (position == 0) {
                args.putBoolean("search_by_recommend_novel", recommendNovelMode);
                novelFragment = new SearchNovelListFragment();
                novelFragment.setArguments(args);
                SearchResultListActivity.this.fragments.add(novelFragment);
            } else if (position == 1) {
                authorFragment = new SearchAuthorListFragment();
                authorFragment.setArguments(args);
                SearchResultListActivity.this.fragments.add(authorFragment);
            } else if (position == 2) {
                roleFragment = new SearchLeadingRoleListFragment();
                roleFragment.setArguments(args);
                SearchResultListActivity.this.fragments.add(roleFragment);
            }
            return SearchResultListActivity.this.fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments restored by the fragment manager bypass getItem, so the fields are kept
            // in step here as well.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Matching by type sets the right field whatever position the restored fragment sits
            // at.
            if (fragment instanceof SearchNovelListFragment) {
                novelFragment = (SearchNovelListFragment) fragment;
            } else if (fragment instanceof SearchAuthorListFragment) {
                authorFragment = (SearchAuthorListFragment) fragment;
            } else if (fragment instanceof SearchLeadingRoleListFragment) {
                roleFragment = (SearchLeadingRoleListFragment) fragment;
            }
            return fragment;
        }

    }

    private void initSearchListAdapter() {
        if (searchListAdapter == null) {
            searchListAdapter = new SearchListAdapter(keywordLinkages);
            resultRecyclerView.setAdapter(searchListAdapter);
            searchListAdapter.setItemClickListener(new OnItemClickListener<KeywordLinkageModel.DataBean.KeywordLinkageBean>() {
                @Override
                public void onItemClick(KeywordLinkageModel.DataBean.KeywordLinkageBean keywordLinkageBean, int position) {

                    // 1: 作者 2、3: 书籍详情
                    switch (keywordLinkageBean.type) {
                        case 1:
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
     * 打开 作者详情页
     */
    private void openAuthorPage(String authorId, String userId) {
        // Both ids are sent as strings, converted by the caller from the suggestion row's int
        // fields.
        Intent intent = new Intent(this, AuthorPageActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    private void openBookDetail(int novelId) {
        // The novel id is sent as an int under "novel_id".
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }
}
