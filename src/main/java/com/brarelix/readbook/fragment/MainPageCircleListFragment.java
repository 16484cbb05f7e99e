/*
 * Shows a circle feed for one tag `id`: a banner carousel above a vertical, paged list of topic
 * posts, plus a publish button. `loadData` resets paging and requests the banners and page 1,
 * while load-more requests the next page. `onResult` routes each response by model type and ends
 * every response with `finishLoading`. `requestedPage` holds the page in flight, and the base
 * class's `page` advances only when that response arrives; an empty page sets `totalPages`. On
 * creation only page type 0 loads at once; a delivered UseMedalModel event reloads the feed, and
 * the carousel turns only while the fragment is resumed.
 */
package com.brarelix.readbook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.module.bookcontent.adapter.CircleBannerImageAdapter;
import com.brarelix.readbook.module.circle.activity.PublishTopicActivity;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.activity.TopicTagActivity;
import com.brarelix.readbook.module.circle.adapter.TopicCircleAdapter;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.brarelix.readbook.module.user.model.UseMedalModel;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.BannerJumper;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.calnelor.baselib.view.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPageCircleListFragment extends BaseRefreshFragment {

    /**
     * Topics shown so far; replaced when page 1 arrives and appended to on later pages.
     */
    private List<DynamicListModel.DataBeanX.DataBean> topics = new ArrayList<>();
    private TopicCircleAdapter topicAdapter;
    private String id;
    private int pageType;
    private RecyclerView recyclerView;
    private String sourcePage = "forum_index";
    private List<ForumTagsModel.DataBeanX.DataBean> tags = new ArrayList<>();
    private Banner banner;
    private CircleBannerImageAdapter bannerAdapter;
    private BannerModel bannerModel;
    private int pageNo = 1;
    /**
     * Page number of the post request in flight; it is copied into `page` when its response
     * arrives.
     */
    private int requestedPage = 1;
    private CirclePresenter presenter;
    private ImageView publishButton;

    private void setupBannerLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = ClickUtil.dpToPx(23);
        // Auto-play is switched on here; `onPause` and `onResume` stop and restart the turning.
        banner.setAutoPlay(true)
                .setIndicatorGravity(0)
                .setAutoTurningTime(800);
    }

    private void initRecyclerLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Requests the next page; `page` is advanced only when that page arrives. An empty response
     * then records that page as the last one in `onResult`.
     */
    private void loadMoreTopics() {
        AnalyticsTracker.trackFeedSlide(getActivity(), "forum_index");
        // With `page` at 2 this asks for page 3; if page 3 comes back empty, `page` and
        // `totalPages` both become 3.
        requestedPage = page + 1;
        presenter.loadTagPosts(id, sourcePage, requestedPage);
    }


    private void openBookDetail(int novelId) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    private void openLogin() {
        AccountUtils.startLoginPageOnlyFinish(getActivity(), false);
    }

    private void openPublish() {
        Intent intent = new Intent(getActivity(), PublishTopicActivity.class);
        intent.putExtra("soure_page", "forum_tag_group");
        startActivity(intent);
    }

    private void openTopicDetail(String topicId) {
        finishLoading();
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("dynamic_id", topicId);
        startActivity(intent);
    }

    private void openTopicTag(String id, String name) {
        Intent intent = new Intent(getActivity(), TopicTagActivity.class);
        intent.putExtra("tag_id", id);
        intent.putExtra("tag_name", name);
        intent.putExtra("source_page", "forum_tag_group");
        startActivity(intent);
    }


    private void bindBanners() {
        // The adapter and its click listener are made once, on the first non-empty banner
        // response, and later responses only swap the items. The listener reads `bannerModel` at
        // click time, so each jump uses the latest banner list.
        if (bannerAdapter == null) {
            bannerAdapter = new CircleBannerImageAdapter(bannerModel.data);
            banner.setAdapter(bannerAdapter);
            bannerAdapter.setItemClickListener(new OnItemClickListener<BannerBean>() {
                @Override
                public void onItemClick(BannerBean t, int position) {
                    // Fast repeated taps are dropped, so one burst of taps opens one screen.
                    if (ClickUtil.isFastClick()) return;
                    AnalyticsTracker.trackBannerClick(getActivity(), position);
                    BannerJumper.jump(getActivity(), bannerModel.data.get(position));
                }
            });
        } else {
            bannerAdapter.setItems(bannerModel.data);
        }
    }

    private void bindTopics() {
        // Like the banners, the topic adapter is made once and afterwards only receives new lists.
        if (topicAdapter == null) {
            topicAdapter = new TopicCircleAdapter(getActivity(), topics);
            recyclerView.setAdapter(topicAdapter);
            topicAdapter.setListener(new TopicCircleAdapter.ActionListener() {
                @Override
                public void onPostClick(String topicId) {
                    if (ClickUtil.isFastClick()) return;
                    openTopicDetail(topicId);
                }

                @Override
                public void onNovelClick(int novelId) {
                    openBookDetail(novelId);
                }
            });
        } else {
            topicAdapter.setItems(topics);
        }
    }

    public void startBannerAutoPlay() {
        if (banner != null) {
            banner.startTurning();
        }
    }

    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Override
    protected void initData() {
        // Without arguments, `id` stays null and `pageType` stays 0.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            pageType = getArguments().getInt("page_type", 0);
        }

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreTopics();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        presenter = new CirclePresenter(this);

        // Only page type 0 loads at once; other pages wait for a refresh or for the medal event.
        if (pageType == 0) {
            loadData();
        }
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        banner = (Banner) view.findViewById(R.id.banner);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        publishButton = (ImageView) view.findViewById(R.id.iv_add_publish);
        initRecyclerLayout();
        setupBannerLayout();

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // A logged-out user is sent to the login page instead of the publish screen.
                if (ClickUtil.isLoggedIn()) {
                    AnalyticsTracker.trackEnterPublishPage(getActivity(), "forum_index");
                    openPublish();
                } else {
                    openLogin();
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_circle;
    }

    /**
     * Runs on the main thread each time a UseMedalModel event is delivered, and reloads the feed
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UseMedalModel useMedalModel) {
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBannerAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBannerAutoPlay();
    }

    @Override
    public void loadData() {
        AnalyticsTracker.trackFeedSlide(getActivity(), "forum_index");
        // Both counters go back to 1, so the coming page-1 response replaces the list instead of
        // appending to it.
        page = 1;
        requestedPage = 1;
        presenter.loadCircleBanners(id);
        pageNo = 1;
        presenter.loadTagPosts(id, sourcePage, page);
    }

    @Override
    public void onResult(BaseModel baseModel) {
        if (baseModel.code == 0) {
            if (baseModel instanceof DynamicListModel) {
                DynamicListModel listModel = (DynamicListModel) baseModel;
                // `page` advances to the page just received, whether or not it holds any posts.
                page = requestedPage;
                if (listModel.data != null && listModel.data.data.size() > 0) {
                    // Page 1 replaces the list, as after a refresh; later pages are appended both
                    // to the list and to the adapter.
                    if (page == 1) {
                        topics = listModel.data.data;
                        bindTopics();
                    } else {
                        topics.addAll(listModel.data.data);
                        if (topicAdapter != null) {
                            topicAdapter.addItems(listModel.data.data);
                        }
                    }
                } else {
                    // An empty page marks the end, so `totalPages` becomes that page number. An
                    // empty first page also clears the list, so no stale posts stay on screen.
                    totalPages = page;
                    if (page == 1) {
                        topics.clear();
                        bindTopics();
                    }
                }
            } else if (baseModel instanceof BannerModel) {
                bannerModel = (BannerModel) baseModel;
                // An empty banner list hides the carousel and leaves the current adapter as it
                // was.
                if (bannerModel.data.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    bindBanners();
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        } else {
            if (baseModel instanceof DynamicListModel) {
            }
            // A non-zero code of any model type shows the response's message as a toast.
            ToastUtil.show(baseModel.msg);
        }
        // Runs for every response, whatever its code or type.
        finishLoading();
    }
}
