/*
 * Shows a scrollable tab bar of forum tags over a swipeable pager with one list page per tag. Tags
 * are requested from the presenter when data is initialised. A successful tag response replaces
 * the tag list and builds the pager and tabs; a failed request shows a tap-to-retry view that
 * repeats the same request. Selecting a tab restyles it and asks its cached page to load. The
 * filter icon opens a popup of all tags, and choosing one moves the pager to that tag's page.
 */
package com.brarelix.readbook.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.brarelix.readbook.widget.TagFilterPopup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnelor.baselib.activity.BaseFragment;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

public class CircleMainFragment extends BaseFragment {
    private LinearLayout container;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private CirclePresenter presenter;
    /**
     * Pages built by the adapter, appended in the order createFragment is called and read back by
     * position in createFragment and loadTabPage.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Replaced as a whole by onResult; its size sets the number of tabs and pages.
     */
    private List<ForumTagsModel.DataBeanX.DataBean> forumTags = new ArrayList<>();
    private ImageView forumTagAllIcon;
    /**
     * Held so an open popup can be closed before a new one opens, after a tag is chosen, and when
     * the fragment is destroyed.
     */
    private TagFilterPopup tagPopup;
    private NoContentView noContentView;

    /**
     * Clearing the field after dismissing makes repeat calls harmless when no popup is showing.
     */
    private void dismissTagPopup() {
        if (tagPopup != null) {
            tagPopup.dismiss();
            tagPopup = null;
        }
    }

    /**
     * The view is inflated without attaching, because the TabLayout adds it itself. Position 0
     * gets the bold, 18-size style that onTabSelected gives a selected tab, since the pager opens
     * on page 0.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_circle_fragment_tab, tabLayout, false);
        TextView tvTab = view.findViewById(R.id.tv_fragment_tab);
        tvTab.setText(forumTags.get(position).name);
        if (position == 0) {
            tvTab.getPaint().setFakeBoldText(true);
            tvTab.setTextSize(18);
        }
        return view;
    }

    private void setupViewPager() {
        // The offscreen limit equals the tag count, so the pager keeps pages for every tag instead
        // of destroying those out of view.
        viewPager.setAdapter(new CircleFragmentAdapter(this));
        viewPager.setOffscreenPageLimit(forumTags.size());

        // With autoRefresh set to true the mediator rebuilds the tabs when the adapter reports
        // data changes. Each tab gets its custom view from createTabView.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(createTabView(position));
            }
        }).attach();
    }

    private void showTagPopup() {
        // Closing any earlier popup first keeps at most one on screen.
        dismissTagPopup();
        tagPopup = new TagFilterPopup(getActivity(), forumTags);
        tagPopup.showAtLocation(container, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        tagPopup.setTagSelectedListener(new TagFilterPopup.OnTagSelectedListener() {
            @Override
            public void onTagSelected(String id, String name) {
                dismissTagPopup();

                // The first tag whose id matches wins. If none matches, the pager stays where it
                // is. Moving the pager also selects the tab, which runs onTabSelected and loads
                // that page.
                for (int i = 0; i < forumTags.size(); i++) {
                    if (forumTags.get(i).id.equals(id)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Position is -1 for a tab that is not attached to the layout, and the first tab is selected
     * while the mediator attaches, before the pager has made its page (that page loads itself);
     * either would make the fragments lookup fail.
     */
    private void loadTabPage(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == -1 || position >= fragments.size()) {
            return;
        }
        ((MainPageCircleListFragment) fragments.get(position)).loadData();
    }

    class CircleFragmentAdapter extends FragmentStateAdapter {

        public CircleFragmentAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // While the cache holds fewer pages than there are tags, a new page is built, given
            // its position as page_type and its tag id, and appended. Once the counts match, the
            // cached page at that position is returned.
            if (fragments.size() != getItemCount() || fragments.get(position) == null) {
                Bundle bundle = new Bundle();
                MainPageCircleListFragment fragment = new MainPageCircleListFragment();
                bundle.putInt("page_type", position);
                bundle.putString("id", forumTags.get(position).id);
                fragments.add(fragment);
                fragment.setArguments(bundle);
                return fragment;
            }
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return forumTags.size();
        }
    }

    @Override
    public void initData() {
        presenter = new CirclePresenter(this);
        // The same request runs again when the empty view is tapped.
        presenter.loadLevelOneTags(50);
    }

    @Override
    protected void initViews(View view) {
        tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = view.findViewById(R.id.viewPager);
        container = view.findViewById(R.id.ll_container);
        forumTagAllIcon = view.findViewById(R.id.iv_forum_tag_all);
        noContentView = view.findViewById(R.id.ncv);
        // Stays hidden until onRequestError shows it, and is hidden again by a successful tag
        // response.
        noContentView.setNoContentData("点击刷新数据");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view are restyled. A newly selected tab becomes bold at
                // size 18 and its page is asked to load, while the tab losing selection goes back
                // to normal weight at size 16.
                if (tab.getCustomView() != null) {
                    TextView tvTab = tab.getCustomView().findViewById(R.id.tv_fragment_tab);
                    tvTab.getPaint().setFakeBoldText(true);
                    tvTab.setTextSize(18);
                    loadTabPage(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTab = tab.getCustomView().findViewById(R.id.tv_fragment_tab);
                    tvTab.getPaint().setFakeBoldText(false);
                    tvTab.setTextSize(16);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ViewClickHelper.setOnClick(forumTagAllIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is offered only after tags have arrived.
                if (forumTags.size() > 0) {
                    showTagPopup();
                }
            }
        });

        ViewClickHelper.setOnClick(noContentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadLevelOneTags(50);
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_circle, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The status-bar offset is applied once the activity exists.
        setStatusBarMargin(container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the fragment.
        dismissTagPopup();
    }

    @Override
    public void onResult(BaseModel model) {
        // With code 0, a ForumTagsModel replaces the tags, hides the retry view and builds the
        // pager, and other model types are ignored. Any non-zero code shows the server message
        // instead.
        if (model.code == 0) {
            if (model instanceof ForumTagsModel) {
                forumTags = ((ForumTagsModel) model).data.data;
                noContentView.setVisibility(View.GONE);
                setupViewPager();
            }
        } else {
            ToastUtil.show(model.msg);
        }
    }

    @Override
    public void onRequestError(Throwable e) {
        super.onRequestError(e);
        // Showing the view lets the user retry the tag request by tapping it.
        noContentView.setVisibility(View.VISIBLE);
    }

}
