/*
 * Shows one novel's review list with a header of its title, star rating, score, review count,
 * follower count and cover, and lets the user add the novel to the bookshelf, reply to or report a
 * review, and load a review's replies page by page. loadData requests the novel detail and page 1
 * of reviews together, and both answers come back through onResult, which tells them apart by
 * model type. page and requestedPage work as a pair: requestedPage is set when a request goes out
 * and copied into page when its answer arrives. Replies go through a BookCommentDialogFragment
 * that this activity serves as CommentHost, keeping the unsent draft here between dialogs.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.callback.CommentHost;
import com.brarelix.readbook.fragment.BookCommentDialogFragment;
import com.brarelix.readbook.model.eventbus.book.RefreshBookCommentNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfStatusNotify;
import com.brarelix.readbook.module.bookcontent.adapter.NovelEvaluatesAdapter;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.module.bookcontent.model.BookSubUpdateCommentModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesNovelDetailModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.PopupPositionUtils;
import com.brarelix.readbook.widget.LocationPopupManager;
import com.brarelix.readbook.widget.MyRatingBar;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnelor.baselib.activity.BaseRefreshFragmentActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.util.DensityUtil;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookCommentActivity extends BaseRefreshFragmentActivity implements CommentHost {

    private String novelId;
    private int targetCommentId;  // 要定位到的书评 ID
    /**
     * Id of the review being replied to; set just before showCommentDialog and sent in the
     * dialog's arguments as comment_id.
     */
    private int replyCommentId = 0;
    /**
     * Nickname of the review's author, passed to the dialog as reply_prefix.
     */
    private String replyPrefix;
    /**
     * One-shot flag: the jump to targetCommentId happens only after the first page-1 result, not
     * after later refreshes.
     */
    private boolean needScrollToComment = true;

    private CirclePresenter presenter;
    private NovelEvaluatesAdapter adapter;

    private NestedScrollView scrollLayout;
    private RecyclerView recyclerView;
    private TextView bookNameView;
    private MyRatingBar ratingBar;
    private TextView scoreView;
    private TextView commentNumView;
    private TextView followerNumView;
    private TextView followerNumUnitView;
    private ImageView bookCoverView;
    private RelativeLayout addShelfLayout;
    private TextView addShelfView;
    private ImageView writeCommentButton;

    private List<NovelEvaluatesModel.DataBean> comments = new ArrayList<>();

    /**
     * At most one dialog is held; it is null when no dialog is open.
     */
    private BookCommentDialogFragment commentDialog;
    // The reply typed but not sent, kept for the next opening of the dialog.
    private String draft = "";
    /**
     * Stays null until the detail answer arrives, and addToBookshelf does nothing before then.
     */
    private NovelEvaluatesNovelDetailModel novelDetail;
    /**
     * Page number of the review request in flight; it becomes page only when that request's answer
     * arrives.
     */
    private int requestedPage = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_book_comment;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing comment_id extra gives 0, which onResult treats as "no review to jump to",
        // because it checks targetCommentId > 0.
        novelId = getIntent().getStringExtra("novel_id");
        targetCommentId = getIntent().getIntExtra("comment_id", 0);
        // Views are bound before initData, because the first network answer writes into them.
        initViews();
        initData();
    }

    private void initData() {
        // The presenter must exist before loadData, which calls it straight away.
        presenter = new CirclePresenter(this);
        AnalyticsTracker.trackOpenReviewList(BookCommentActivity.this, novelId);
        loadData();
    }

    @Override
    public void loadData() {
        // Both the detail and page 1 are requested again. The two responses can arrive in either
        // order because onResult handles each one by its type.
        page = 1;
        requestedPage = 1;
        presenter.loadNovelEvaluatesNovelDetail(novelId);
        presenter.loadNovelEvaluatesPage(novelId, page);
    }

    private void initViews() {
        scrollLayout = findViewById(R.id.scroll_layout);
        writeCommentButton = findViewById(R.id.iv_write_comment);
        writeCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing a review needs a logged-in user; otherwise the login page opens instead.
                if (ClickUtil.isLogin() == false) {
                    gotoLogin();
                } else {
                    openWriteComment(novelId);
                }
            }
        });
        recyclerView = findViewById(R.id.recycle_view);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToBookshelf();
            }
        });
        // Hidden at first; the scroll listener below shows it only once the inline add-to-shelf
        // button has scrolled off screen.
        titleBar.setRightTextViewVisibility(View.GONE);
        bookNameView = findViewById(R.id.tv_book_name);
        ratingBar = findViewById(R.id.my_rating_bar);
        scoreView = findViewById(R.id.tv_score);
        commentNumView = findViewById(R.id.tv_comment_num);
        followerNumView = findViewById(R.id.tv_book_follower_num);
        followerNumUnitView = findViewById(R.id.tv_book_follower_num_unit);
        bookCoverView = findViewById(R.id.iv_book);
        addShelfLayout = findViewById(R.id.rl_add_shelf);
        addShelfView = findViewById(R.id.tv_add_shelf);

        initRecyclerView();
        addShelfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToBookshelf();
            }
        });
        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect scrollBounds = new Rect();
                // getLocalVisibleRect replaces the hit rect and returns whether any part of the
                // button is still visible, so exactly one of the two add-to-shelf controls is
                // offered at a time.
                addShelfView.getHitRect(scrollBounds);
                Boolean isShow = addShelfView.getLocalVisibleRect(scrollBounds);
                if (isShow) {
                    titleBar.setRightTextViewVisibility(View.GONE);
                } else {
                    titleBar.setRightTextViewVisibility(View.VISIBLE);
                }
            }
        });

        setLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up loads the next page, and pull-down reloads the detail and page 1.
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

    }

    private void loadNextPage() {
        // The next page is requested, and page is raised only when its result arrives; page is
        // also what onResult uses to decide between replacing and appending.
        requestedPage = page + 1;
        // For example, with page 2 loaded this asks for page 3. page stays 2 until the answer
        // comes in, so a failed request leaves it unchanged.
        presenter.loadNovelEvaluatesPage(novelId, requestedPage);
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof NovelEvaluatesModel) {
                NovelEvaluatesModel evaluatesModel = (NovelEvaluatesModel) model;
                // Copying requestedPage first makes the page == 1 checks below describe the
                // request that produced this answer.
                page = requestedPage;
                if (evaluatesModel.data != null && evaluatesModel.data.size() > 0) {
                    if (page == 1) {
                        // Page 1 replaces the whole list, so a refresh drops any pages loaded
                        // before it.
                        comments = evaluatesModel.data;
                        setupAdapter();
                        
                        // 首次加载完成后，如果需要定位到特定书评
                        if (targetCommentId > 0 && needScrollToComment) {
                            needScrollToComment = false;
                            // Posted so the scroll runs after the RecyclerView has laid out the
                            // new items and their child views exist.
                            recyclerView.post(() -> scrollToComment());
                        }
                    } else {
                        // Later pages are added both to the local list and to the adapter.
                        comments.addAll(evaluatesModel.data);
                        if (adapter != null) {
                            adapter.addItems(evaluatesModel.data);
                        }
                    }
                } else {
                    // An empty page 1 still resets the adapter, so stale reviews are not left on
                    // screen.
                    if (page == 1) {
                        comments.clear();
                        setupAdapter();
                    }
                    // An empty page marks the end: if page 4 comes back empty, page and totalPages
                    // both become 4.
                    totalPages = page;
                }
            } else if (model instanceof NovelEvaluatesNovelDetailModel) {
                novelDetail = ((NovelEvaluatesNovelDetailModel) model);
                if (novelDetail.data == null) {
                    return;
                }
                bookNameView.setText(novelDetail.data.novel.title);
                titleBar.setTitle(novelDetail.data.novel.title);

                ratingBar.setIsIndicator(false);
                // 评分折半后保留一位小数作为星级
                BigDecimal bigDecimal = new BigDecimal(novelDetail.data.novel.score / 2.0F);
                BigDecimal singleBigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                String singleStr = singleBigDecimal.toString();
                float single = Float.parseFloat(singleStr);
                ratingBar.setStarRating(single);
                // The score is shown as given, followed by a fixed suffix character.
                scoreView.setText(novelDetail.data.novel.score + "\u5206");
                commentNumView.setText(novelDetail.data.novel.comment_num);
                // A follower count of more than four digits is shown in ten-thousands with one
                // decimal and the unit label. For example, "123456" gives 12.3456, which is
                // formatted as "12.3". Shorter counts are shown as they are, without the unit.
                if (novelDetail.data.novel.uv.length() > 4) {
                    String pop = String.format("%.1f", Float.parseFloat(novelDetail.data.novel.uv) / 10000);
                    followerNumView.setText(pop);
                    followerNumUnitView.setVisibility(View.VISIBLE);
                } else {
                    followerNumView.setText(String.valueOf(novelDetail.data.novel.uv));
                    followerNumUnitView.setVisibility(View.GONE);
                }
                ImageLoader.loadRoundImage(BookCommentActivity.this, novelDetail.data.novel.cover, bookCoverView, ClickUtil.dip2px(2));
                // is_star 1 shows both add-to-shelf controls in the "already added" style with
                // fixed text. Any other value shows the join-bookshelf text in the highlight
                // colour.
                if (novelDetail.data.is_star == 1) {
                    addShelfLayout.setBackgroundResource(R.drawable.bg_book_tag_normal);
                    addShelfView.setTextColor(getResources().getColor(R.color.chapter_name_readed_color));
                    addShelfView.setText("\u5df2\u52a0\u4e66\u67b6");
                    titleBar.setRightTextResource("\u5df2\u52a0\u4e66\u67b6");
                    titleBar.setRightTextColor(getResources().getColor(R.color.chapter_name_readed_color));
                } else {
                    addShelfLayout.setBackgroundResource(R.drawable.bg_button_add_shelfbook);
                    addShelfView.setTextColor(getResources().getColor(R.color.pink_color_1));
                    addShelfView.setText(getString(R.string.join_bookshelf));
                    titleBar.setRightTextResource(getString(R.string.join_bookshelf));
                    titleBar.setRightTextColor(getResources().getColor(R.color.pink_color_1));
                }
            }
        } else {
            ToastUtil.show(model.msg);
        }
        // Runs after every answer except a detail answer with null data, so the refresh or
        // load-more indicator stops even on a server error.
        finishLoading();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * The first call creates the adapter and wires its callbacks once. Later calls only hand it
     * the current list.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new NovelEvaluatesAdapter(comments, false);
            recyclerView.setAdapter(adapter);
            adapter.setEvaluateActionListener(new NovelEvaluatesAdapter.OnEvaluateActionListener() {
                @Override
                public void onLikeClick(View anchorView, int position, NovelEvaluatesModel.DataBean bean) {
                    // A tap on the like area opens the reply/report popup anchored to that view.
                    showCommentPopup(anchorView, bean, position);
                }

                @Override
                public void onContentClick(int position, NovelEvaluatesModel.DataBean bean) {
                    replyCommentId = bean.id;
                    replyPrefix = bean.nickname;
                    // Tapping a review's text starts a reply to that review, just like the popup's
                    // reply item.
                    showCommentDialog(0);
                }

                @Override
                public void onMoreRepliesClick(int position, NovelEvaluatesModel.DataBean bean) {
                    // 处理"点击查看更多"请求二级评论
                    loadReplies(position, bean);
                }
            });
        } else {
            adapter.setItems(comments);
        }
    }

    /**
     * 滚动到目标书评
     */
    private void scrollToComment() {
        // Assumes the position in comments matches the RecyclerView child index. The target offset
        // is the RecyclerView's Y in the scroll content plus the child's Y. For example, 400 + 250
        // scrolls the outer view to 650.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).id == targetCommentId) {
                View view = recyclerView.getChildAt(i);
                float totalScrollHeight = recyclerView.getY() + view.getY();
                scrollLayout.smoothScrollTo(0, (int) totalScrollHeight);
                break;
            }
        }
    }

    /**
     * 弹出回复/举报用 PopupWindow
     */
    private void showCommentPopup(View anchorView, NovelEvaluatesModel.DataBean bean, int position) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_reply_and_report, null);
        // The computed spot is moved 5dp left and 13dp down before the popup is shown.
        int[] location = PopupPositionUtils.computePopupLocation(anchorView, popView);
        int offsetX = DensityUtil.dp2px(5.0F);
        int offsetY = DensityUtil.dp2px(13.0F);
        location[0] = location[0] - offsetX;
        location[1] = location[1] + offsetY;
        LocationPopupManager.getInstance().showPopup(popView, anchorView, location[0], location[1]);
        final RelativeLayout replyLayout = popView.findViewById(R.id.rl_reply);
        final RelativeLayout reportLayout = popView.findViewById(R.id.rl_report);
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item closes the popup before acting, so only the dialog or the report
                // screen is left showing.
                LocationPopupManager.getInstance().dismissPopup();
                replyCommentId = bean.id;
                replyPrefix = bean.nickname;
                showCommentDialog(0);
            }
        });

        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationPopupManager.getInstance().dismissPopup();
                if (ClickUtil.isLogin() == false) {
                    gotoLogin();
                } else {
                    // Report type 3, with the review id as the target and the novel id as the
                    // extra id.
                    openReport(3, String.valueOf(bean.id), novelId);
                }
            }
        });

    }

    private void gotoLogin() {
        AccountUtils.startLoginPageOnlyFinish(BookCommentActivity.this, false);
    }

    /**
     * Errors are ignored here; failed list and detail requests reach onResult with a nonzero code
     * instead.
     */
    public void showError(String errorMsg) {
        // do nothing
    }

    /**
     * The draft lives on the activity, not in the dialog, so it outlives each dialog instance that
     * showCommentDialog creates.
     */
    @Override
    public String getDraft() {
        return draft;
    }

    @Override
    public void setDraft(String draft) {
        this.draft = draft;
    }

    @Override
    public void sendComment(int commentId, String content, int operatePosition) {
        // commentId is the review id that showCommentDialog put into the dialog's arguments.
        publishReply(commentId, content);
    }

    /**
     * Does the same as loadData, but without the analytics call, so another screen can make this
     * list reload after a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookCommentNotify notify) {
        // 通知刷新书评列表
        page = 1;
        requestedPage = 1;
        presenter.loadNovelEvaluatesNovelDetail(novelId);
        presenter.loadNovelEvaluatesPage(novelId, page);
    }

    /**
     * Clearing the reference after dismiss keeps a later call from dismissing the same dialog
     * twice.
     */
    private void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
    }

    private void addToBookshelf() {
        // Only a loaded novel with is_star 0 is sent. Before the detail arrives, or once the novel
        // is on the shelf, both add-to-shelf controls do nothing.
        if (novelDetail == null || novelDetail.data == null || novelDetail.data.is_star != 0) {
            return;
        }
        CustomApi service = ApiClient.getInstance().getCustomApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("novel_id", novelId);
        // The request runs on the IO scheduler and its answer is handled on the main thread, where
        // the views are updated.
        service.bookShelfStar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookShelfStarModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BookShelfStarModel model) {
                        if (model.code == 0) {
                            addShelfLayout.setBackgroundResource(R.drawable.bg_book_tag_normal);
                            addShelfView.setTextColor(getResources().getColor(R.color.chapter_name_readed_color));
                            addShelfView.setText("\u5df2\u52a0\u4e66\u67b6");

                            titleBar.setRightTextColor(getResources().getColor(R.color.chapter_name_readed_color));

                            // The status change is posted on the default EventBus with the value
                            // 1, so other subscribers can update their shelf state.
                            RefreshBookShelfStatusNotify notify = new RefreshBookShelfStatusNotify(1);
                            EventBus.getDefault().post(notify);
                            ToastUtil.show("\u5df2\u7ecf\u52a0\u5165\u4e66\u67b6");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求二级评论列表并通知适配器
     */
    private void loadReplies(int position, NovelEvaluatesModel.DataBean bean) {
        // The loading indicator is cleared in both onNext and onError.
        showLoading();
        
        HashMap<String, Object> params = new HashMap<>();
        // bean.page is the next reply page for this review; the request asks for five replies per
        // page.
        params.put("p", String.valueOf(bean.page));
        params.put("novel_evaluate_id", bean.id);
        params.put("limit", 5); // 每页5条
        
        ApiClient.getInstance().getCustomApi().novelEvaluateComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BookSubUpdateCommentModel>() {
                    @Override
                    public void onNext(BookSubUpdateCommentModel model) {
                        dismissLoading();
                        if (model.code == 0) {
                            // The first page replaces the review's replies and later pages append
                            // to them.
                            if (model.data != null && model.data.data.size() > 0) {
                                // 有数据返回

                                if (bean.page == 1) {
                                    // 第一次加载, 覆盖 data 数据
                                    bean.comments = model.data.data;
                                } else {
                                    // 非第一次加载, 追加 data 数据
                                    bean.comments.addAll(model.data.data);
                                }

                                // For example, with total_page 3 and bean.page 1, is_more_reply
                                // becomes 1 and bean.page becomes 2. After page 3, is_more_reply
                                // becomes 0 and bean.page stays at 3.
                                if (bean.page < model.data.total_page) {
                                    // 未到末页
                                    bean.is_more_reply = 1;
                                    bean.page += 1;
                                } else {
                                    // 已到末页
                                    bean.is_more_reply = 0;
                                }
                                // is_click_more is set whether or not replies came back, and then
                                // the adapter redraws only this position.
                                bean.is_click_more = true;

                            } else {
                                // 无二级回复数据
                                bean.is_more_reply = 0;
                                bean.is_click_more = true;
                            }
                            // Refreshes only this review's row rather than rebuilding the list.
                            adapter.updateItem(bean, position);
                        } else {
                            ToastUtil.show(model.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.showRes(R.string.net_error);
                    }
                });
    }

    /**
     * 发布对书评(novelevaluate)的一级回复
     */
    private void publishReply(int novelEvaluateId, String content) {
        CustomApi service = ApiClient.getInstance().getCustomApi();
        HashMap<String, Object> map = new HashMap<>();
        map.put("novel_evaluate_id", novelEvaluateId);
        map.put("content", content);
        service.publishComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.code == 0) {
                            // On success, the dialog is closed and the draft cleared before the
                            // list reloads.
                            dismissCommentDialog();
                            // The sent text is no longer a draft.
                            draft = "";
                            ToastUtil.show("\u56de\u590d\u6210\u529f");
                            // This Handler is created inside onNext, which runs on the main
                            // thread, so the reload runs there 100 ms later and brings back the
                            // detail and page 1 with the new reply.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData();
                                }
                            }, 100);
                        } else {
                            ToastUtil.show(baseModel.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 显示回复输入对话框
     */
    private void showCommentDialog(int commentId) {
        // Checks login before any dialog is built, so a logged-out tap only opens the login page.
        if (ClickUtil.isLogin() == false) {
            gotoLogin();
            return;
        }
        // Any open dialog is closed first, so only one is ever shown.
        dismissCommentDialog();
        commentDialog = new BookCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("reply_prefix", replyPrefix);
        args.putInt("comment_id", replyCommentId);
        // Callers in this file always pass 0 here; the review being replied to travels as
        // comment_id.
        args.putInt("content_id", commentId);
        commentDialog.setArguments(args);
        commentDialog.show(getSupportFragmentManager(), "CommentDialogFragment");
    }

    private void openWriteComment(String novelId) {
        // Opens the review editor for this novel.
        Intent intent = new Intent(this, WriteBookCommentActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    private void openReport(int reportType, String targetId, String targetExtId) {
        Intent intent = new Intent(this, ReportActivity.class);
        // Extras that ReportActivity reads to know what is being reported.
        intent.putExtra("target_type", reportType);
        intent.putExtra("target_id", targetId);
        intent.putExtra("target_ext_id", targetExtId);
        startActivity(intent);
    }

}
