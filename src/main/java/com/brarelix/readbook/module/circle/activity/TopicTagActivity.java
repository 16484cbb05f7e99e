/*
 * Shows one topic tag as a collapsing header plus a two-tab pager of circle lists, both keyed by
 * the tag id and name from the launching intent. onCreate runs initView to find the views, then
 * initData, which reads the extras, builds the pager, attaches the tab mediator and asks the
 * presenter for tag details. The presenter answers through onResult, which fills in the cover,
 * participant count and description. The pager adapter creates the list fragments lazily and
 * records them in the shared fragments list. The publish button sends logged-in users to the
 * publish page and everyone else to login, and a publish-success event flagged for this page
 * closes it.
 */
package com.brarelix.readbook.module.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.eventbus.circle.PublishCircleSuccessNotify;
import com.brarelix.readbook.module.circle.fragment.TopicTagCircleListFragment;
import com.brarelix.readbook.module.circle.fragment.TopicTagNewestCircleListFragment;
import com.brarelix.readbook.module.circle.model.ForumTagDetailModel;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.AccountUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.model.BaseModel;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题标签页
 */
public class TopicTagActivity extends BaseFragmentActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private String[] tabTitles;
    /**
     * Fragments in the order the adapter created them; createFragment reuses an entry only once
     * this list holds one per tab.
     */
    private List<Fragment> fragments = new ArrayList();
    /**
     * Tag id and name are read from the intent in initData and copied into every list fragment's
     * arguments, so they must be set before the pager creates pages.
     */
    private String tagId;
    private String tagName;
    private TextView tvTitleName;
    private TextView tvJoinUserNum;
    private TextView tvTag;
    private TextView tvTagDesc;
    private ImageView ivCover;
    private ImageView ivBack;
    private ImageView ivAddPublish;
    private ImageView ivBackTab;
    /**
     * Created in initData; its answers come back through onResult.
     */
    private CirclePresenter presenter;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    /**
     * Builds the custom view for each tab: position 0 uses the left-hand tab layout and every
     * later position the right-hand one, both labelled from tabTitles, so tabTitles must be loaded
     * before the mediator calls this.
     */
    private View createTabView(int position) {
        View tabView;
        if (position == 0) {
            tabView = LayoutInflater.from(this).inflate(R.layout.layout_index_fragment_tab_left, this.tabLayout, false);
            ((TextView)tabView.findViewById(R.id.tv_fragment_tab_left)).setText(this.tabTitles[position]);
        } else {
            tabView = LayoutInflater.from(this).inflate(R.layout.layout_index_fragment_tab_right, this.tabLayout, false);
            ((TextView)tabView.findViewById(R.id.tv_fragment_tab_right)).setText(this.tabTitles[position]);
        }

        return tabView;
    }

    private void initData() {
        this.presenter = new CirclePresenter(this);
        this.tagId = this.getIntent().getStringExtra("tag_id");
        this.tagName = this.getIntent().getStringExtra("tag_name");
        // The page_tag titles drive both the tab labels and the pager's item count.
        this.tabTitles = this.getResources().getStringArray(R.array.page_tag);
        this.viewPager.setAdapter(new TopicTagActivity.TopicTagPagerAdapter(this));
        // Setting the offscreen limit to the tab count keeps every created page attached, so
        // switching tabs does not rebuild a list.
        this.viewPager.setOffscreenPageLimit(this.tabTitles.length);
        (new TabLayoutMediator(this.tabLayout, this.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.createTabView(position));
            }
        })).attach();
        this.tvTitleName.setText(this.tagName);
        // The header label prefixes the name with #, e.g. tag name Reading is shown as #Reading.
        this.tvTag.setText("#" + this.tagName);
        // The detail request goes out after the header texts are set; its result arrives in
        // onResult.
        this.presenter.loadTagDetail(this.tagId);
    }

    private void initView() {
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.tabLayout = (TabLayout)this.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2)this.findViewById(R.id.viewPager);
        this.ivAddPublish = (ImageView)this.findViewById(R.id.iv_add_publish);
        this.tvTitleName = (TextView)this.findViewById(R.id.tv_title_name);
        this.ivCover = (ImageView)this.findViewById(R.id.iv_cover);
        this.tvJoinUserNum = (TextView)this.findViewById(R.id.tv_join_user_num);
        this.ivBack = (ImageView)this.findViewById(R.id.iv_back);
        this.tvTag = (TextView)this.findViewById(R.id.tv_tag);
        this.tvTagDesc = (TextView)this.findViewById(R.id.tv_tag_desc);
        this.ivBackTab = (ImageView)this.findViewById(R.id.iv_back_tab);
        this.collapsingToolbar = (CollapsingToolbarLayout)this.findViewById(R.id.collapsing_toolbar);
        this.appBar = (AppBarLayout)this.findViewById(R.id.appbar);
        // Publishing needs a login: a logged-in user is tracked with source forum_tag_group and
        // sent to the publish page, anyone else goes to the login page.
        this.ivAddPublish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ClickUtil.isLoggedIn()) {
                    AnalyticsTracker.trackEnterPublishPage(TopicTagActivity.this, "forum_tag_group");
                    com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.toPublish();
                } else {
                    com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.toLogin();
                }

            }
        });
        // Both back buttons close the page; ivBackTab is only visible while the header is
        // collapsed.
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.finish();
            }
        });
        this.ivBackTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.finish();
            }
        });
        this.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset is 0 with the header fully expanded and grows negative as it
            // collapses, so an offset of -600 shows the tab back button and -300 hides it again.
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // show the back button in the tab bar once the header is scrolled away
                if (verticalOffset < -540) {
                    com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.ivBackTab.setVisibility(View.VISIBLE);
                } else {
                    com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.ivBackTab.setVisibility(View.GONE);
                }

            }
        });
        // Tab selection is reported to analytics: the first tab reports 2, any other tab reports
        // 1.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    AnalyticsTracker.trackTagAggregateVisit(TopicTagActivity.this, 2);
                } else {
                    AnalyticsTracker.trackTagAggregateVisit(TopicTagActivity.this, 1);
                }

            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void toLogin() {
        AccountUtils.startLoginPage(this, false);
    }

    /**
     * The publish page is told the request came from this page, with the same forum_tag_group
     * source used in the analytics call.
     */
    private void toPublish() {
        Intent intent = new Intent(this, PublishTopicActivity.class);
        intent.putExtra("soure_page", "forum_tag_group");
        intent.putExtra("from_topic_tag_page", true);
        this.startActivity(intent);
    }

    /**
     * initView must run before initData, because initData sets the adapter, the mediator and the
     * header texts on views that initView looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_topic_tag);
        this.initView();
        this.initData();
    }

    /**
     * Only publish-success notices with fromTopicTagPage set close this page; toPublish sends
     * from_topic_tag_page as true, and other notices leave the page open.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(PublishCircleSuccessNotify notify) {
        if (notify.fromTopicTagPage) {
            this.finish();
        }

    }

    /**
     * Only a successful (code 0) ForumTagDetailModel updates the header; other models and error
     * codes are ignored. The participant line is uv followed by 人参与, e.g. uv 12 gives 12人参与.
     */
    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0 && model instanceof ForumTagDetailModel) {
            ForumTagDetailModel detailModel = (ForumTagDetailModel)model;
            ImageLoader.loadImage(this, detailModel.data.cover, this.ivCover, R.drawable.bg_img_default);
            this.tvJoinUserNum.setText(detailModel.data.uv + "人参与");
            this.tvTagDesc.setText(detailModel.data.introduction);
        }

    }

    /**
     * Supplies one fragment per tab title.
     */
    class TopicTagPagerAdapter extends FragmentStateAdapter {
        public TopicTagPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public Fragment createFragment(int position) {
            // Reuse path: once fragments holds as many entries as there are tabs, the stored
            // fragment at this position is returned instead of a new one.
            if (com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.fragments.size() == this.getItemCount() && com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.fragments.get(position) != null) {
                return com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.fragments.get(position);
            } else {
                Bundle bundle = new Bundle();
                Object fragment;
                // Position 0 gets the newest-list fragment with page_type 1; every other position
                // gets the tag list fragment with page_type 0.
                if (position == 0) {
                    fragment = new TopicTagNewestCircleListFragment();
                    bundle.putInt("page_type", 1);
                } else {
                    fragment = new TopicTagCircleListFragment();
                    bundle.putInt("page_type", 0);
                }

                bundle.putString("tag_id", com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.tagId);
                bundle.putString("tag_name", com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.tagName);
                // New fragments are appended in creation order, so a list index matches its pager
                // position only when pages are created from 0 upward.
                com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.fragments.add((Fragment)fragment);
                ((Fragment)fragment).setArguments(bundle);
                return (Fragment)fragment;
            }
        }

        /**
         * The page count equals the number of tab titles, so initData must load tabTitles before
         * the pager asks for items.
         */
        public int getItemCount() {
            return com.brarelix.readbook.module.circle.activity.TopicTagActivity.this.tabTitles.length;
        }
    }
}
