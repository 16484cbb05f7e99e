/*
 * Hosts the home screen: a scrollable tab bar over a ViewPager2 with one IndexContentFragment page
 * per parent category, plus a search icon and a floating banner button. `initData` builds the
 * presenter and fires the banner and category requests. `onResult` routes each response by model
 * type, and a category response builds or rebuilds the pager and tabs. The `fragments` list caches
 * the pages so that a newly selected tab can be reloaded. That list is reset when the pager is
 * rebuilt and is replaced by the child fragment manager's list after a state restore. A failed
 * request shows the no-content view, and tapping it repeats both requests.
 */
package com.brarelix.readbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.bookcontent.activity.SearchActivity;
import com.brarelix.readbook.module.bookcontent.model.ParentCategorysModel;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.user.model.EventClickModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.BannerJumper;
import com.brarelix.readbook.util.ParamKeys;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnelor.baselib.activity.BaseFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.NoContentView;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {
    private ViewPager2 viewPager;
    /**
     * Page fragments in creation order; `refreshTabContent` indexes this list by tab position, so
     * entry i must be page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Categories from the last successful category response; its size is the number of pages and
     * tabs.
     */
    private List<ParentCategorysModel.DataBean.ParentCategoryBean> parentCategories = new ArrayList<>();

    private TabLayout tabLayout;
    private ImageView searchButton;
    private ImageView floatButton;
    private NovelPresenter presenter;
    /**
     * First banner of the last banner response that had a non-empty picture URL; it is set in the
     * same step that shows the float button.
     */
    private BannerBean banner;
    private NoContentView noContentView;
    private RelativeLayout container;

    /**
     * Builds the custom view for one tab from the category name at that position. Tab 0 starts in
     * the selected style (bold, 18 sp) because the pager opens on the first page, and the selected
     * listener gives later selections the same style.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_fragment_tab, tabLayout, false);
        TextView tabText = (TextView) view.findViewById(R.id.tv_fragment_tab);
        tabText.setText(parentCategories.get(position).name);
        if (position == 0) {
            tabText.getPaint().setFakeBoldText(true);
            tabText.setTextSize(18);
        }
        return view;
    }

    private int pageIndex = 0;

    private void setupViewPager() {
        // A second category response finds an adapter already set; a new empty list drops the old
        // pages, so the new adapter makes fresh ones in order and list index again matches
        // position.
        if (viewPager.getAdapter() != null) {
            fragments = new ArrayList<>();
        }
        viewPager.setAdapter(new IndexPagerAdapter(this));
        // Keeps every page alive off screen, so all pages are created up front; with 3 categories
        // the limit is 3.
        viewPager.setOffscreenPageLimit(parentCategories.size());
        // Swiping is off, so pages change only when a tab is tapped.
        viewPager.setUserInputEnabled(false);

        // The `true` argument makes the mediator rebuild the tabs when the adapter's data changes,
        // and each tab gets its custom view from `createTabView`.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View tabView = createTabView(position);
                tab.setCustomView(tabView);
            }
        }).attach();
    }

    class IndexPagerAdapter extends FragmentStateAdapter {

        public IndexPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // The cache is reused only when it holds exactly one entry per category; otherwise a
            // new page is made and appended. Pages are made in position order on a fresh list, so
            // page 0 lands at index 0, page 1 at index 1, and so on.
            if (fragments.size() == getItemCount() && fragments.get(position) != null) {
                return fragments.get(position);
            } else {
                Bundle args = new Bundle();
                Fragment fragment = new IndexContentFragment();
                // The content page learns which category it shows from its position, passed as
                // `page_type`.
                args.putInt("page_type", position);
                fragments.add(fragment);
                fragment.setArguments(args);
                return fragment;
            }
        }

        @Override
        public int getItemCount() {
            return parentCategories.size();
        }
    }

    /**
     * Selects the tab at `index` only if the tab bar exists and has that tab, so an out-of-range
     * index does nothing.
     */
    private void selectTab(int index) {
        if (tabLayout != null) {
            if (tabLayout.getTabAt(index) != null) {
                tabLayout.getTabAt(index).select();
            }
        }
    }

    /**
     * Reloads the page behind a newly selected tab. A position of -1 means the tab is not attached
     * to the bar, so there is no page to refresh; nor is there one yet when the tabs are first
     * built (the first tab is selected then, and its page loads itself when it is made).
     */
    private void refreshTabContent(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == -1 || position >= fragments.size()) {
            return;
        }
        IndexContentFragment contentFragment = (IndexContentFragment) fragments.get(position);
        contentFragment.reload();
    }

    @Override
    public void initData() {
        presenter = new NovelPresenter(this);
        loadBannersAndCategories();
    }

    @Override
    protected void initViews(View view) {
        noContentView = view.findViewById(R.id.ncv);
        noContentView.setNoContentData("点击刷新数据");
        container = view.findViewById(R.id.rl_container);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        // Scrollable mode lets a long category list scroll sideways instead of squeezing every tab
        // into the bar's width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
        searchButton = (ImageView) view.findViewById(R.id.iv_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens only after this click event returns success; see the
                // EventClickModel branch in `onResult`.
                presenter.clickEvent("7410", 0);
            }
        });
        floatButton = (ImageView) view.findViewById(R.id.iv_float_button);
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to wherever the last shown banner points.
                BannerJumper.jump(getActivity(), banner);

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view is skipped, and so is the reload of its page.
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tabText = (TextView) tabView.findViewById(R.id.tv_fragment_tab);
                    tabText.getPaint().setFakeBoldText(true);
                    tabText.setTextSize(18);
                    refreshTabContent(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal style: not bold, 16 sp.
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tabText = (TextView) tabView.findViewById(R.id.tv_fragment_tab);
                    tabText.getPaint().setFakeBoldText(false);
                    tabText.setTextSize(16);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // After an error, tapping the no-content view repeats both the banner and the category
        // request.
        ViewClickHelper.setOnClickListener(noContentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBannersAndCategories();
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_index, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires this fragment to be hosted by MainActivity, which is asked for a
        // transparent status bar.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusBar(R.color.transparent, true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // After a restore, the child fragment manager already holds the recreated pages; adopting
        // its list lets `refreshTabContent` reach them. An empty list keeps the current cache.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            fragments = fragmentList;
        }
    }

    /**
     * Fires the banner and category requests independently. Either response may arrive first and
     * is handled on its own in `onResult`.
     */
    public void loadBannersAndCategories() {
        // 获取轮播图
        presenter.getBannersPos9();
        presenter.getIndexCategories();
    }

    @Override
    public void onResult(BaseModel model) {
        // Responses with a non-zero code are ignored here; only transport failures reach
        // `onRequestError`.
        if (model.code == 0) {
            // The click event sent by the search icon succeeded, so the search screen opens now.
            if (model instanceof EventClickModel) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            } else if (model instanceof BannerModel) {
                BannerModel bannerModel = (BannerModel) model;
                // Only the first banner is used; an empty list, or an empty picture URL on the
                // first banner, hides the float button.
                if (bannerModel.data.size() > 0) {
                    if (!TextUtils.isEmpty(bannerModel.data.get(0).pic_url)) {
                        banner = bannerModel.data.get(0);
                        ImageLoader.load(getActivity(), floatButton, bannerModel.data.get(0).pic_url, R.drawable.img_default, R.drawable.img_default);
                        floatButton.setVisibility(View.VISIBLE);
                    } else {
                        floatButton.setVisibility(View.GONE);
                    }
                } else {
                    floatButton.setVisibility(View.GONE);
                }
            } else if (model instanceof ParentCategorysModel) {
                ParentCategorysModel parentCategorysModel = (ParentCategorysModel) model;
                noContentView.setVisibility(View.GONE);
                // Replaces the category list, and `setupViewPager` then rebuilds the pages and
                // tabs from it.
                parentCategories = parentCategorysModel.data.data;
                // The same list is also stored in a static field so that code outside this
                // fragment can read it.
                ParamKeys.PARENT_CATEGORIES = parentCategories;
                setupViewPager();
            }
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
        // A transport failure from either request shows the no-content view, so the user can retry
        // by tapping it.
        noContentView.setVisibility(View.VISIBLE);
    }
}
