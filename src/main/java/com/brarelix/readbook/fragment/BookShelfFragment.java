/*
 * Drives the bookshelf tab. initData restores the saved layout and sort choice, then asks
 * NovelPresenter for a banner, the check-in task status, page 1 of the shelf and a recommended
 * novel. Each answer returns through onResult, which branches on the model's class and its code.
 * From there it fills the grid or list adapter, the sign-in row, the recommendation card or the
 * floating banner, or opens a chapter. Pull-to-refresh, sort and layout changes, and the EventBus
 * login, logout and refresh events all lead back to loadData or reloadShelf, which reset both page
 * counters to 1.
 */
package com.brarelix.readbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.activity.InteractiveNovelsPageActivity;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.activity.OtherWebActivity;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfListNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.LogoutSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.activity.ShelfDeleteTogetherActivity;
import com.brarelix.readbook.module.bookcontent.activity.TaskCenterActivity;
import com.brarelix.readbook.module.bookcontent.adapter.ShelfBookGridListAdapter;
import com.brarelix.readbook.module.bookcontent.adapter.ShelfBookNormalListAdapter;
import com.brarelix.readbook.module.bookcontent.model.DailyNovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.module.user.model.TaskStatusModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.BannerJumper;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.brarelix.readbook.widget.DropDownPopupManager;
import com.brarelix.readbook.widget.NovelDetailPopup;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.theme.ReaderUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bookshelf tab. Shows the user's shelved novels as a grid or a list, a sign-in/task row, one
 * recommended novel and an optional floating banner. Every result comes back through
 * onResult, so one handler serves several request types.
 */
public class BookShelfFragment extends BaseRefreshFragment {

    /**
     * Only one of the two recycler views is visible at a time. showGridLayout and showListLayout
     * toggle them, and gridMode records which one is active.
     */
    private RecyclerView gridRecycler;
    private RecyclerView listRecycler;
    private ImageView moreButton;
    private LinearLayout rootLayout;
    private NoContentView emptyView;
    private ImageView floatButton;
    private TextView signButton;
    private ImageView recommendNovelImage;
    private TextView recommendNovelTitle;
    private TagFlowLayout tagFlowLayout;
    private TextView recommendNovelDesc;
    private Group novelGroup;
    private ConstraintLayout recommendNovelLayout;
    private TextView signDesc;
    private TextView interactiveNovelText;

    /**
     * Page last received. It is 1 for a fresh load and rises by one per loadMore page that
     * arrives. onResult reads it to choose between replacing the list and appending to it.
     */
    private int receivedPage = 1;
    /**
     * Page number of the shelf request in flight. loadMore sets it to receivedPage + 1 before
     * asking, and onResult copies it into receivedPage when a BookShelfsModel succeeds, so a page
     * counts as received only once its answer is back.
     */
    private int requestedPage = 1;
    /**
     * Shelf order sent with every getBookShelves call and saved under last_shelf_list_sort. A
     * value of 0 shows the update_time_sort label in the popups, and 1 shows the read_sort label.
     */
    private int sortMode = 0;
    /**
     * Mirrors onHiddenChanged. While it is true, onResult skips the finishTask request.
     */
    private boolean hidden;
    /**
     * Fragment-side copy of the shelf items. A page-1 result replaces this reference with the
     * response list and hands it to the adapter, and later pages are appended. The list adapter's
     * click handler indexes into this list by position.
     */
    private List<BookShelfsModel.DataBeanX.DataBean> books = new ArrayList<>();
    /**
     * True for the three-column grid and false for the vertical list. It is restored from
     * last_shelf_list_mode, where 0 means grid.
     */
    private boolean gridMode = true;
    private ShelfBookNormalListAdapter listAdapter;
    private ShelfBookGridListAdapter gridAdapter;
    private NovelPresenter presenter;
    /**
     * Set to true by the logout event and cleared by reloadShelf. onResult reads it when a
     * DailyNovelModel request fails.
     */
    private boolean needsRefresh = false;
    private String selectedNovelId;
    /**
     * Last chapter response that was handed to BrowserUtils.openChapter.
     */
    private ChapterDetailModel chapterDetail;
    /**
     * Target of the floating button. It keeps its previous value when a later banner response
     * hides the button.
     */
    private BannerBean banner;
    private TaskStatusModel taskStatus;
    /**
     * Stays null until a recommendation arrives, so the card's click handler checks it before
     * opening the detail page.
     */
    private NovelModel recommendNovel;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_book_shelf;
    }

    @Override
    public int getHeadLayoutId() {
        return R.layout.book_shelf_head;
    }

    /**
     * Needs the recycler views from initView, because showGridLayout and showListLayout set their
     * layout managers. A stored mode of 0 chooses the grid and any other value chooses the list. A
     * stored sort of 0 stays 0 and any other value becomes 1, so a stray 5 is treated as 1. The
     * presenter must exist before loadData runs, because loadData uses it at once.
     */
    @Override
    protected void initData() {
        int scene = AppConfigPrefs.getInstance().getInt("last_shelf_list_mode", 0);
        if (scene == 0) {
            gridMode = true;
            showGridLayout();
        } else {
            gridMode = false;
            showListLayout();
        }
        int sort = AppConfigPrefs.getInstance().getInt("last_shelf_list_sort", 0);
        if (sort == 0) {
            sortMode = 0;
        } else {
            sortMode = 1;
        }
        presenter = new NovelPresenter(this);
        // The banner is requested only here, so later loadData or reloadShelf calls never refresh
        // the floating button.
        presenter.getBannersPos10();
        loadData();
    }

    @Override
    protected void initView(View view) {
        gridRecycler = view.findViewById(R.id.recyclerview_grid);
        listRecycler = view.findViewById(R.id.recyclerview_list);
        moreButton = view.findViewById(R.id.iv_shelf_more);
        rootLayout = view.findViewById(R.id.ll_layout);
        emptyView = view.findViewById(R.id.noContentView);
        floatButton = view.findViewById(R.id.iv_float_button);
        signButton = view.findViewById(R.id.tv_sign);
        recommendNovelImage = view.findViewById(R.id.iv_reconmend_novel);
        recommendNovelTitle = view.findViewById(R.id.tv_reconmend_novel);
        tagFlowLayout = view.findViewById(R.id.tag_flowlayout);
        recommendNovelDesc = view.findViewById(R.id.tv_reconmend_novel_desc);
        novelGroup = view.findViewById(R.id.group_novel);
        recommendNovelLayout = view.findViewById(R.id.cl_reconmend_novel);
        signDesc = view.findViewById(R.id.tv_sign_desc);
        interactiveNovelText = view.findViewById(R.id.tv_interactive_novel);

        setRefreshListener(new RefreshListener());

        // Logged-in users go to the task center, and everyone else is sent to the login page.
        ViewClickHelper.setClickListener(signButton, v -> {
            if (ClickUtil.isLogin()) {
                openTaskCenter();
            } else {
                gotoLogin();
            }
        });

        // Opens the recommended novel with an empty click source. Nothing happens until a
        // recommendation has loaded.
        ViewClickHelper.setClickListener(recommendNovelLayout , v -> {
            if (recommendNovel != null) openBookDetail(recommendNovel.novel_id, "");
        });

        // Fast repeat taps are ignored. In grid mode the four-item popup opens, with list layout,
        // sort toggle, batch delete and read record. In list mode the three-item popup opens, with
        // grid layout, read record and sort toggle.
        moreButton.setOnClickListener(v -> {
            if (!ReaderUtils.isFastClick()) {
                if (gridMode) {
                    showListMorePopup(v);
                } else {
                    showGridMorePopup(v);
                }
            }
        });

        // Passes the stored banner. It is set only when exactly one banner with a picture URL
        // arrived.
        floatButton.setOnClickListener(v -> BannerJumper.jump(getActivity(), banner));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusBarMargin(rootLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any RefreshBookShelfListNotify restarts the shelf from page 1 and also requests the task
     * status and recommendation again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookShelfListNotify notify) {
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            this.hidden = true;
        } else {
            this.hidden = false;
        }
    }

    /**
     * Resets both page counters to 1 before the shelf request, so its answer replaces the list
     * instead of appending to it. It also requests the task status and the recommended novel, and
     * onResult handles each of those answers in its own branch.
     */
    @Override
    public void loadData() {
        receivedPage = 1;
        requestedPage = 1;
        presenter.getTaskStatus("1");
        presenter.getBookShelves(receivedPage, sortMode);
        presenter.getRecommendNovelsPos4();
    }

    /**
     * finishLoading runs first on every answer, success or failure, so the pull indicator stops
     * even when the branch below only shows a toast. A code of 0 is treated as success and
     * dispatches on the model class, and any other code goes to the failure branch.
     */
    @Override
    public void onResult(BaseModel model) {
        finishLoading();
        int code = model.code;
        if (code == 0) {
            if (model instanceof TaskStatusModel) {
                taskStatus = (TaskStatusModel) model;
                // Status 2 shows the check-in prompt and its description. Every other status shows
                // the collect-beans button label and the already-checked-in text.
                if (taskStatus.data.status == 2) {
                    signButton.setText("去签到");
                    signDesc.setText("每日签到领取糖豆！");
                } else {
                    signButton.setText("领糖豆");
                    signDesc.setText("今日已签到，还可领取糖豆哦！");
                }
            } else if (model instanceof BookShelfsModel) {
                BookShelfsModel booksModel = (BookShelfsModel) model;
                // Copying the requested page here is what makes a loadMore count. For example,
                // after page 2 arrives receivedPage becomes 2, and the next loadMore asks for page
                // 3.
                receivedPage = requestedPage;
                // A non-empty page either replaces the shelf, for page 1, or extends it, for later
                // pages. Page 1 also hides the empty view.
                if (booksModel.data != null && booksModel.data.data.size() > 0) {
                    if (receivedPage == 1) {
                        emptyView.setVisibility(View.GONE);
                        books = booksModel.data.data;
                        if (gridMode) {
                            refreshGridAdapter();
                        } else {
                            refreshListAdapter();
                        }
                    } else {
                        // books already holds the appended page at this point, and only the new
                        // page is handed to addItems. The adapter therefore gets just the new
                        // items.
                        books.addAll(booksModel.data.data);
                        if (gridMode) {
                            if (gridAdapter != null) {
                                gridAdapter.addItems(booksModel.data.data);
                            }
                        } else {
                            if (listAdapter != null) {
                                listAdapter.addItems(booksModel.data.data);
                            }
                        }
                    }
                } else {
                    // An empty page 1 clears the shelf, refreshes the active adapter and shows the
                    // empty view, while an empty later page changes nothing on screen. In both
                    // cases totalPages is set to that page, so an empty page 3 sets it to 3.
                    if (receivedPage == 1) {
                        books.clear();
                        if (gridMode) {
                            refreshGridAdapter();
                        } else {
                            refreshListAdapter();
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setNoContentData(getString(R.string.shelf_is_empty));
                    }
                    totalPages = receivedPage;
                }
            } else if (model instanceof ChapterDetailModel) {
                // The chapter opens as soon as its detail arrives. openNovel is what requests it.
                chapterDetail = (ChapterDetailModel) model;
                BrowserUtils.openChapter(getActivity(), chapterDetail);
            } else if (model instanceof BannerModel) {
                BannerModel bannerModel = (BannerModel) model;
                // Only a response with exactly one banner and a non-empty pic_url shows the
                // floating button. Zero banners, two or more banners, or an empty picture URL all
                // hide it.
                if (bannerModel.data.size() == 1) {
                    if (!TextUtils.isEmpty(bannerModel.data.get(0).pic_url)) {
                        banner = bannerModel.data.get(0);
                        ImageLoader.loadImage(getActivity(), floatButton, bannerModel.data.get(0).pic_url,
                                R.drawable.img_default, R.drawable.img_default);
                        floatButton.setVisibility(View.VISIBLE);
                    } else {
                        floatButton.setVisibility(View.GONE);
                    }
                } else {
                    floatButton.setVisibility(View.GONE);
                }
            }

            // An empty or missing recommendation hides the whole novel group. Otherwise only the
            // first novel in the list fills the card.
            if (model instanceof RecmdNovelModel) {
                RecmdNovelModel recmdNovelModel = (RecmdNovelModel) model;
                if (recmdNovelModel.data != null && recmdNovelModel.data.data.size() > 0) {
                    novelGroup.setVisibility(View.VISIBLE);
                    recommendNovel = recmdNovelModel.data.data.get(0);
                    String url = recommendNovel.cover;
                    // Asks for a resized cover by appending a query to the cover URL. If
                    // dp2px(80.0F) returns 240, the URL ends in ?x-oss-process=image/resize,w_240.
                    String newUrl = url + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0F);
                    ImageLoader.loadRoundImage(getActivity(), newUrl, recommendNovelImage, ClickUtil.dp2px(7.0F));
                    recommendNovelTitle.setText(recommendNovel.title);
                    recommendNovelDesc.setText(recommendNovel.desc);

                    // Type 2 shows the interactive-novel label, and every other type hides it.
                    if (recommendNovel.type == 2) {
                        interactiveNovelText.setVisibility(View.VISIBLE);
                    } else {
                        interactiveNovelText.setVisibility(View.GONE);
                    }

                    final LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // Only the first three tags are shown
                    List<NovelModel.TagsBean> tags;
                    // With five tags the adapter gets a subList view of the first three. With
                    // three or fewer it gets the novel's own tag list.
                    if (recommendNovel.tags.size() >= 3) {
                        tags = recommendNovel.tags.subList(0, 3);
                    } else {
                        tags = recommendNovel.tags;
                    }
                    TagFlowAdapter<NovelModel.TagsBean> tagAdapter = new TagFlowAdapter<NovelModel.TagsBean>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, NovelModel.TagsBean tag) {
                            // Inflated against tagFlowLayout but not attached to it, so the item's
                            // layout params come from that parent.
                            View inflateView = inflater.inflate(R.layout.index_book_tag_list_adapter_item,
                                    tagFlowLayout,
                                    false);
                            TextView textView = inflateView.findViewById(R.id.tv_label);
                            textView.setText(tag.name);
                            return inflateView;
                        }
                    };
                    tagFlowLayout.setAdapter(tagAdapter);
                    tagAdapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
                        @Override
                        public void onTagClick(int position) {
                            // position indexes the same capped list that was given to the adapter,
                            // so the tag id and name always match the chip that was tapped.
                            openTagDetail(tags.get(position).id, tags.get(position).name);
                        }
                    });
                } else {
                    novelGroup.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed DailyNovelModel request sends a logged-out user to login. For a logged-in
            // user it calls finishTask only while needsRefresh is false and the fragment is
            // visible.
            if (model instanceof DailyNovelModel) {
                if (ClickUtil.isLogin()) {
                    if (!needsRefresh) {
                        needsRefresh = false;
                        if (!hidden) {
                            presenter.finishTask("1");
                        }
                    }
                } else {
                    gotoLogin();
                }
            } else if (model instanceof BookShelfsModel) {
                ToastUtil.show(model.msg);
            } else if (model instanceof ChapterDetailModel) {
                // Code 10001 logs and shows a toast. Codes 10002 and 4001 still open the chapter
                // with the returned detail. Any other failure code for a chapter is dropped
                // without feedback.
                if (code == 10001) {
                    LogUtil.log("ShelfLog", "异常情况 10001");
                    ToastUtil.show(model.msg);
                } else if (code == 10002 || code == 4001) {
                    chapterDetail = (ChapterDetailModel) model;
                    BrowserUtils.openChapter(getActivity(), chapterDetail);
                }
            } else {
                ToastUtil.show(model.msg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNotify notify) {
        // Waits 500 ms before reloading. The no-argument Handler binds to the main looper because
        // this subscriber runs on the main thread, so the reload runs there too. reloadShelf
        // refreshes only the shelf and the task status.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延缓使用接口
                reloadShelf();
            }
        }, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutSuccessNotify notify) {
        // Sets needsRefresh before reloading, so a later DailyNovelModel failure skips finishTask
        // until reloadShelf clears the flag.
        needsRefresh = true;
        presenter.getTaskStatus("1");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoUpdateNotify notify) {
        notify.getInfoType();
    }

    /**
     * Lighter form of loadData. It resets paging and clears needsRefresh, then requests page 1 of
     * the shelf and the task status, but not the recommended novel.
     */
    public void reloadShelf() {
        receivedPage = 1;
        requestedPage = 1;
        needsRefresh = false;
        presenter.getBookShelves(1, sortMode);
        presenter.getTaskStatus("1");
    }

    /**
     * Requests the next page; receivedPage is raised only when that page arrives. If the response is
     * empty, totalPages is set to this page number.
     */
    private void loadMore() {
        requestedPage = receivedPage + 1;
        presenter.getBookShelves(requestedPage, sortMode);
    }

    /**
     * Callback for the pull layout. onLoadMore loads the next page; onRefresh reloads from page 1.
     */
    public class RefreshListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(@NonNull RefreshLayout v) {
            loadMore();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout v) {
            loadData();
        }
    }

    private void gotoLogin() {
        AccountUtils.startLoginPageOnlyFinish(getActivity(), false);
    }

    /**
     * Builds the popup shown in grid mode. Its sort label reflects the current sortMode, and every
     * action dismisses the popup before doing its work.
     */
    private void showListMorePopup(View v) {
        View vPopWinDownload = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shelf_page_more_four_item, null);
        DropDownPopupManager.getInstance().showDropDown(getActivity(), vPopWinDownload, v,
                33, 5);
        RelativeLayout gridShelf = vPopWinDownload.findViewById(R.id.rl_list_mode);
        RelativeLayout time = vPopWinDownload.findViewById(R.id.rl_update_time_sort);
        TextView sort = vPopWinDownload.findViewById(R.id.tv_update_time_sort);
        RelativeLayout delete = vPopWinDownload.findViewById(R.id.rl_shelf_delete_together);
        RelativeLayout record = vPopWinDownload.findViewById(R.id.rl_read_record);

        if (sortMode == 0) {
            sort.setText(getString(R.string.update_time_sort));
        } else {
            sort.setText(getString(R.string.read_sort));
        }

        // Flips sortMode between 0 and 1, saves it, and reloads from page 1 so that the new order
        // replaces the list.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                if (sortMode == 0) {
                    sortMode = 1;
                } else {
                    sortMode = 0;
                }
                AppConfigPrefs.getInstance().setInt("last_shelf_list_sort", sortMode);
                loadData();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                // Batch delete opens only when the shelf holds at least one book. Otherwise a
                // toast says there is nothing left to delete.
                if (books != null && books.size() > 0) {
                    openDeleteTogether();
                } else {
                    ToastUtil.show("没有可删除的小说啦");
                }
            }
        });

        // Switches to the list. The preference is written so the choice survives a restart, and
        // loadData then refills the list adapter, because onResult picks the adapter from
        // gridMode.
        gridShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                gridMode = false;
                AppConfigPrefs.getInstance().setInt("last_shelf_list_mode", 1);
                showListLayout();
                loadData();
            }
        });

        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                // Opens the read-record web page under the configured base URL.
                BrowserUtils.openUrl(getActivity(), AppConfig.ALPHA_BASE_URL+"/ReadRecord?backStr=app");
            }
        });
    }

    /**
     * Popup shown in list mode. It matches the grid-mode popup except that it has no batch-delete
     * entry and its layout entry switches back to the grid.
     */
    private void showGridMorePopup(View v) {
        View vPopWinDownload = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shelf_page_more_three_item, null);
        DropDownPopupManager.getInstance().showDropDown(getActivity(), vPopWinDownload, v,
                33, 5);
        RelativeLayout linearShelf = vPopWinDownload.findViewById(R.id.rl_list_mode);
        RelativeLayout record = vPopWinDownload.findViewById(R.id.rl_read_record);
        RelativeLayout time = vPopWinDownload.findViewById(R.id.rl_update_time_sort);
        TextView sort = vPopWinDownload.findViewById(R.id.tv_update_time_sort);

        if (sortMode == 0) {
            sort.setText(getString(R.string.update_time_sort));
        } else {
            sort.setText(getString(R.string.read_sort));
        }

        linearShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                // Saves mode 0 so initData restores the grid next time. The reload then fills the
                // grid adapter from page 1.
                gridMode = true;
                AppConfigPrefs.getInstance().setInt("last_shelf_list_mode", 0);
                showGridLayout();
                loadData();
            }
        });

        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                BrowserUtils.openUrl(getActivity(), AppConfig.ALPHA_BASE_URL+"/ReadRecord?backStr=app");
            }
        });


        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownPopupManager.getInstance().dismissPopup();
                if (sortMode == 0) {
                    sortMode = 1;
                } else {
                    sortMode = 0;
                }
                AppConfigPrefs.getInstance().setInt("last_shelf_list_sort", sortMode);
                loadData();
            }
        });
    }

    private void showGridLayout() {
        // Uses three columns per row. A fresh manager is created on every switch.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridRecycler.setLayoutManager(gridLayoutManager);
        gridRecycler.setVisibility(View.VISIBLE);
        listRecycler.setVisibility(View.GONE);
    }

    private void showListLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecycler.setLayoutManager(linearLayoutManager);
        listRecycler.setVisibility(View.VISIBLE);
        gridRecycler.setVisibility(View.GONE);
    }

    /**
     * Passes the current sortMode under the key sort, so the batch-delete screen receives the same
     * order as the shelf.
     */
    private void openDeleteTogether() {
        Intent intent = new Intent(getActivity(), ShelfDeleteTogetherActivity.class);
        intent.putExtra("sort", sortMode);
        startActivity(intent);
    }

    /**
     * BookDetailActivity receives the novel_id and click_resource extras. The recommendation card
     * passes an empty source.
     */
    private void openBookDetail(int novelID, String clickFrom) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("novel_id", novelID);
        intent.putExtra("click_resource", clickFrom);
        startActivity(intent);
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(getActivity(), OtherWebActivity.class);
        intent.putExtra("JUMP_URL", url);
        startActivity(intent);
    }

    private void openTagDetail(int cid, String name) {
        Intent intent = new Intent(getActivity(), SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    private void openTopicDetail(String id) {
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("dynamic_id", id);
        startActivity(intent);
    }

    /**
     * Stores the open time under open_interactive_novel_time and records the click before starting
     * the page.
     */
    private void openInteractiveNovels() {
        AppConfigPrefs.getInstance().putLong("open_interactive_novel_time",
        System.currentTimeMillis());
        AnalyticsTracker.trackHeartButtonClick(getActivity());
        startActivity(new Intent(getActivity(), InteractiveNovelsPageActivity.class));
    }

    /**
     * The host must be a MainActivity for the cast to succeed, and a null activity only skips the
     * red-dot refresh. The open time is stored under open_welfare_society_time before the task
     * center starts.
     */
    private void openTaskCenter() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.refreshRedDot();
        }
        AnalyticsTracker.trackWelfarePageEnter(getActivity());
        AppConfigPrefs.getInstance().putLong("open_welfare_society_time",
                System.currentTimeMillis());
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    /**
     * The first call creates the adapter around books and attaches the listeners, and later calls
     * pass the current books to setItems. Item clicks look up books by position, ignore fast
     * repeats, and open the novel at its shelf read_order. A tap on the novel itself opens a
     * detail popup anchored to the bottom of the root layout.
     */
    private void refreshListAdapter() {
        if (listAdapter == null) {
            listAdapter = new ShelfBookNormalListAdapter(books);
            listRecycler.setAdapter(listAdapter);
            listAdapter.setListener(new ShelfBookNormalListAdapter.ActionListener() {
                @Override
                public void onItemClick(int position) {
                    if (!ClickUtil.isFastClick()) {
                        selectedNovelId = books.get(position).novel_id;
                        int readOrder = books.get(position).novel.read_order;
                        openNovel(selectedNovelId, readOrder);
                    }
                }

                @Override
                public void onNovelClick(String id) {
                    NovelDetailPopup popup = new NovelDetailPopup(getActivity(), id);
                    popup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            listAdapter.setItems(books);
        }
    }

    /**
     * Uses the same create-once pattern as the list adapter. The click handler uses the clicked
     * item directly instead of indexing into books, and fast repeat taps are ignored.
     */
    private void refreshGridAdapter() {
        if (gridAdapter == null) {
            gridAdapter = new ShelfBookGridListAdapter(books);
            gridRecycler.setAdapter(gridAdapter);
            gridAdapter.setItemClickListener(new OnItemClickListener<BookShelfsModel.DataBeanX.DataBean>() {
                @Override
                public void onItemClick(BookShelfsModel.DataBeanX.DataBean item, int position) {
                    if (!ClickUtil.isFastClick()) {
                        selectedNovelId = item.novel_id;
                        int readOrder = item.novel.read_order;
                        openNovel(selectedNovelId, readOrder);
                    }
                }
            });
        } else {
            gridAdapter.setItems(books);
        }
    }

    private void openNovel(String novelID, int readOrder) {
        // The shelf's read order is stored before the chapter is requested; a local record
        // replaces it below with the order actually requested.
        ReadSession.getInstance().setChapterIndex(readOrder);
        // A logged-in user resumes from the locally stored read record when there is one
        if (ClickUtil.isLogin()) {
            ReadRecord record = ReadRecordHelper.getReadRecord(getActivity(), novelID);
            if (record != null) {
                ReadSession.getInstance().setChapterIndex(record.chapterIndex);
                presenter.getChapterDetail(novelID, record.chapterIndex, 0, "");
            } else {
                presenter.getChapterDetail(novelID, readOrder, 0, "");
            }
        } else {
            // Logged-out users always start from the shelf's read_order, which the first step
            // already stored in the session.
            presenter.getChapterDetail(novelID, readOrder, 0, "");
        }
    }
}
