/*
 * Shows one forum post with its author, text, picture grid or recommended-novel card, like state
 * and tags, with a paged comment list below it. onCreate reads the post id and an optional comment
 * id from the intent, finds the views, and then initComponents builds the presenter and calls
 * initData, which asks for the post detail and comment page 1. Results come back through onResult,
 * which branches on the model class: the detail goes to bindTopic, comment pages replace or extend
 * the list, a sent comment reloads page 1, and a delete closes the page. Taps on comments and
 * replies set the replyCommentId, replyUserId and replyPrefix fields, which showCommentDialog then
 * reads. Likes, reply pages and picture-view reports call CircleApiClient directly, and like,
 * comment-count and delete changes are posted on the default EventBus.
 */
package com.brarelix.readbook.module.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.eventbus.circle.DeleteTopicNotify;
import com.brarelix.readbook.model.eventbus.circle.TopicDetailCommentNumNotify;
import com.brarelix.readbook.model.eventbus.circle.TopicDetailLikeNotify;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.bookcontent.activity.ReportActivity;
import com.brarelix.readbook.module.circle.adapter.TopicDetailAdapter;
import com.brarelix.readbook.module.circle.client.CircleApi;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.fragment.CommentDialogFragment;
import com.brarelix.readbook.module.circle.model.CommentItemData;
import com.brarelix.readbook.module.circle.model.CommentReplyData;
import com.brarelix.readbook.module.circle.model.DeleteTopicModel;
import com.brarelix.readbook.module.circle.model.SendCommentForTopicModel;
import com.brarelix.readbook.module.circle.model.SubUpdateCommentModel;
import com.brarelix.readbook.module.circle.model.TopicDetailCommentModel;
import com.brarelix.readbook.module.circle.model.TopicDetailModel;
import com.brarelix.readbook.module.circle.model.TopicLikeModel;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.ContentCallback;
import com.brarelix.readbook.widget.DropDownPopupManager;
import com.brarelix.readbook.widget.ItemListPopup;
import com.brarelix.readbook.widget.OnItemClickListener;
import com.brarelix.readbook.widget.anim.LikeAnimator;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.brarelix.readbook.widget.imageviewer.ImageViewer;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Acts as the click listener for the five header and bottom-bar layouts wired in initViews, and as
 * the ContentCallback whose getText, setText and saveRecord work on the bottom-bar comment text.
 */
public class TopicDetailActivity extends BaseRefreshActivity implements View.OnClickListener, ContentCallback {
    /**
     * Holds the same literal that onCreate reads, so callers can put the post id under either this
     * constant or the string itself.
     */
    public static final String DYNAMIC_ID_KEY = "dynamic_id";
    /**
     * Holds the per-slot marker layouts for tall pictures; index i pairs with IMAGE_VIEW_IDS[i],
     * and the nine entries cap the grid at nine pictures.
     */
    private static int[] RL_IMAGE_IDS = {R.id.rl_img1, R.id.rl_img2, R.id.rl_img3,
            R.id.rl_img4, R.id.rl_img5, R.id.rl_img6, R.id.rl_img7, R.id.rl_img8,
            R.id.rl_img9};
    private RelativeLayout likeLayout;
    private RelativeLayout tag1Layout;
    private RelativeLayout tag2Layout;
    private RelativeLayout headerLayout;
    private TextView nicknameText;
    private TextView contentText;
    private TextView timeText;
    private TextView commentCountText;

    private TextView likeCountText;
    private ImageView likeIcon;
    private ImageView headerImage;
    private ImageView headFrame;

    private LinearLayout imageLayout;
    private TextView tagLabel1;
    private TextView tagLabel2;
    /**
     * Holds the post id from the intent; every detail, comment, reply, like-report and delete
     * request is keyed by it.
     */
    private String topicId;
    private RecyclerView recyclerView;
    /**
     * Set only when saveRecord sends non-empty text, and cleared by a send result or by any
     * non-zero result code, so a second send is ignored while the first is pending.
     */
    private boolean commentSubmitting = false;
    /**
     * onResult replaces this reference on each page-1 result, which is why refreshComments must
     * pass the list to the adapter again.
     */
    private ArrayList<CommentItemData> comments = new ArrayList<>();
    /**
     * Zero, the intent default, means there is no comment to scroll to.
     */
    private int targetCommentId;
    /**
     * Lets the page scroll to the target comment once at most, on the first page-1 result that has
     * data, and not on later refreshes.
     */
    private boolean scrollPending = true;
    /**
     * Zero means the next comment goes to the post itself; only a non-zero value is put in the
     * dialog arguments.
     */
    private int replyCommentId = 0;  //回复该话题的评论
    /**
     * A non-zero value is what adds replyPrefix to the dialog arguments; the bottom-bar tap resets
     * it to zero.
     */
    private int replyUserId = 0;
    private String replyPrefix;
    private TopicDetailAdapter adapter;
    private NestedScrollView scrollLayout;
    /**
     * Stays null until the detail result arrives, which is why the like, tag and header taps check
     * it first.
     */
    private TopicDetailModel.DataBean topicData;
    private CirclePresenter presenter;
    private int picCount;
    /**
     * Filled in bindTopic and compared with the logged-in user id to choose Delete or Report in
     * the more menu; while it is still empty, Report is offered.
     */
    private String topicUserId;
    private DropDownPopupManager morePopup;
    private LikeAnimator likeAnimator;
    private ItemListPopup commentMenu;
    private String[] reportOptions;
    private MessageDialog deleteDialog;
    /**
     * Read once in initComponents and used for every picture size in pixels.
     */
    private int screenWidth;
    private TextView signUpTag;
    private View bottomLine;
    private ImageView bookCover;
    private TextView interactiveNovelText;
    private TextView bookNameText;
    private TextView bookDescText;
    private LinearLayout recommendNovelLayout;

    /**
     * Image view ids for the nine grid slots, in the same order as RL_IMAGE_IDS.
     */
    private int[] IMAGE_VIEW_IDS = {R.id.iv_img1, R.id.iv_img2, R.id.iv_img3,
            R.id.iv_img4, R.id.iv_img5, R.id.iv_img6, R.id.iv_img7, R.id.iv_img8,
            R.id.iv_img9};

    /**
     * Indexed by picture count minus one, so three pictures inflate dynamic_image_item_three;
     * bindTopic sends a post with zero pictures down the novel-card path and never here.
     */
    private int[] IMAGE_LAYOUT_IDS = {R.layout.dynamic_image_item_one, R.layout.dynamic_image_item_two, R.layout.dynamic_image_item_three,
            R.layout.dynamic_image_item_four, R.layout.dynamic_image_item_five, R.layout.dynamic_image_item_six, R.layout.dynamic_image_item_seven,
            R.layout.dynamic_image_item_eight, R.layout.dynamic_image_item_nine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same key as DYNAMIC_ID_KEY.
        topicId = getIntent().getStringExtra("dynamic_id");
        targetCommentId = getIntent().getIntExtra("comment_id", 0);
        // The order matters: initViews must find recyclerView before initRecyclerView sets its
        // layout manager, and initComponents runs last because initData starts the requests whose
        // results bind into these views.
        initViews();
        initRecyclerView();
        initComponents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-open delete dialog so its window does not outlive the activity.
        dismissDeleteDialog();
    }

    private CommentDialogFragment commentDialog;

    /**
     * Checks login first and then replaces any open dialog, so only one comment dialog exists; the
     * arguments come from whichever reply target the last tap set.
     */
    private void showCommentDialog() {
        if (!ClickUtil.isLoggedIn()) {
            promptLogin();
            return;
        }
        dismissCommentDialog();
        commentDialog = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        // The constant reply_type 1 is sent for every comment from this page.
        bundle.putInt("reply_type", 1);
        // After a bottom-bar tap both ids are zero, so the dialog gets neither a prefix nor a
        // comment id and the comment goes to the post.
        if (0 != replyUserId) {
            bundle.putString("reply_prefix", replyPrefix);
        }
        if (0 != replyCommentId) {
            bundle.putInt("comment_id", replyCommentId);
        }
        // String.valueOf turns a null topicId into the text "null" instead of throwing.
        bundle.putString("content_id", String.valueOf(topicId));
        commentDialog.setArguments(bundle);
        commentDialog.show(getFragmentManager(), "CommentDialogFragment");
    }

    /**
     * Any earlier dialog is dismissed first so that deleteDialog always points at the one shown.
     */
    private void showDeleteConfirm() {
        dismissDeleteDialog();
        deleteDialog = new MessageDialog(this);
        deleteDialog.setupContent("是否删除当前帖子？", "一旦删除无法恢复哦", "取消", "确定");
        deleteDialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                // The dialog closes before the request; the page finishes only when the
                // DeleteTopicModel result arrives in onResult.
                dismissDeleteDialog();
                presenter.deleteForumPost(topicId);
            }

            @Override
            public void onCancelClick() {
                dismissDeleteDialog();
            }
        });
        deleteDialog.show();
    }

    /**
     * Both ids are passed as strings; the header tap calls this only when both are positive.
     */
    private void openAuthorPage(String userAuthorId, String userId) {
        Intent intent = new Intent(this, AuthorPageActivity.class);
        intent.putExtra("author_id", userAuthorId);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    private void openBookDetail(int novelId) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    private void promptLogin() {
        AccountUtils.startLoginPageOnlyFinish(this, false);
    }

    /**
     * The report type is 1 for the post with extra id "0", and 2 for a comment with the post id as
     * extra id, as the two callers pass.
     */
    private void openReport(int targetType, String id, String authorId) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("target_type", targetType);
        intent.putExtra("target_id", id);
        intent.putExtra("target_ext_id", authorId);
        startActivity(intent);
    }

    /**
     * Every tag page opened from here is marked with the fixed source_page value forum_tag_group.
     */
    private void openTopicTag(String id, String name) {
        Intent intent = new Intent(this, TopicTagActivity.class);
        intent.putExtra("tag_id", id);
        intent.putExtra("tag_name", name);
        intent.putExtra("source_page", "forum_tag_group");
        startActivity(intent);
    }

    /**
     * The first call creates the adapter and its listeners. Later calls hand over the list again,
     * because onResult may have replaced comments with a new list.
     */
    private void refreshComments() {
        if (adapter == null) {
            adapter = new TopicDetailAdapter(this, topicId, comments);
            recyclerView.setAdapter(adapter);
            // Each tap sets the reply target before opening the dialog; a long press opens the
            // reply/report menu, and "more replies" fetches the next reply page for that comment.
            adapter.setListener(new TopicDetailAdapter.CommentActionListener() {
                @Override
                public void onCommentLongClick(int position, CommentItemData item) {
                    showCommentMenu(item);
                }

                @Override
                public void onCommentClick(int position, CommentItemData item) {
                    // A tap on a top-level comment makes that comment's id, author and nickname
                    // the reply target.
                    replyCommentId = item.id;
                    replyUserId = item.user_id;
                    replyPrefix = item.nickname;
                    showCommentDialog();
                }

                @Override
                public void onMoreRepliesClick(int position, CommentItemData item) {
                    loadReplies(position, item);
                }

                @Override
                public void onReplyClick(int position, CommentItemData comment, int replyIndex, CommentReplyData reply) {
                    // A tap on a nested reply uses the reply's own id as comment_id, not the id of
                    // its parent comment.
                    replyCommentId = reply.id;
                    replyUserId = reply.user_id;
                    replyPrefix = reply.nickname;
                    showCommentDialog();
                }
            });
        } else {
            adapter.setItems(comments);
        }
    }

    /**
     * Setting the field to null makes repeated calls from confirm, cancel and onDestroy harmless.
     */
    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
    }

    /**
     * screenWidth must be read before any picture is sized, and that sizing first happens when the
     * detail result reaches bindTopic.
     */
    private void initComponents() {
        screenWidth = BaseApplication.screenWidth;
        presenter = new CirclePresenter(this);
        // DropDownPopupManager.getInstance returns one shared manager, used by the more menu and
        // its dismiss calls.
        morePopup = DropDownPopupManager.getInstance();
        likeAnimator = new LikeAnimator(this);
        reportOptions = getResources().getStringArray(R.array.report_array);
        // Pull-to-refresh and load-more from the refresh layout set up by the base class both go
        // through this listener.
        setLoadMoreListener(new RefreshListener());
        initData();
    }

    /**
     * A refresh reloads both the detail and comment page 1; load-more asks only for the next
     * comment page.
     */
    class RefreshListener implements OnRefreshLoadMoreListener {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            initData();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMoreComments();
        }
    }

    /**
     * Needs topicData set, and reads tags.get(0) without a check, so it expects at least one tag.
     */
    private void bindTopic() {
        // The novel card is shown only when the post has no pictures; a post with pictures never
        // shows it.
        if(topicData.pics == null || topicData.pics.size() == 0) {
            if(topicData.novel != null) {
                recommendNovelLayout.setVisibility(View.VISIBLE);
                bookNameText.setText(topicData.novel.title);
                // The cover URL gets an image-resize query whose width is 80dp in pixels, and the
                // corners are rounded by 7dp.
                ImageLoader.loadRounded(TopicDetailActivity.this, topicData.novel.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0F), bookCover, ClickUtil.dp2px(7.0F));
                bookDescText.setText(topicData.novel.desc);
                ViewClickHelper.setOnClick(recommendNovelLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads novel_id from the current topicData when tapped, so it follows a
                        // refreshed post.
                        openBookDetail(topicData.novel_id);
                    }
                });
            } else {
                recommendNovelLayout.setVisibility(View.GONE);
            }
        } else {
            // With pictures present, the novel card keeps its layout visibility and is never made
            // visible here.
            bindImages();
        }

        ImageLoader.loadCircle(this, topicData.head_pic_url, headerImage);

        // Without a medal URL the frame is set to a transparent drawable, so an earlier medal does
        // not stay after a refresh.
        if(!TextUtils.isEmpty(topicData.medal_url)) {
            ImageLoader.loadWithPlaceholder(this, topicData.medal_url, headFrame, R.drawable.tran);
        } else {
            headFrame.setImageResource(R.drawable.tran);
        }

        topicUserId = String.valueOf(topicData.user_id);
        nicknameText.setText(topicData.nickname);
        timeText.setText(DateUtils.formatTimestamp(topicData.add_time));

        // Only user_type 3 gets the red nickname color; every other value gets the default black.
        if(topicData.user_type == 3) {
            nicknameText.setTextColor(getResources().getColor(R.color.red_def_1));
        } else {
            nicknameText.setTextColor(getResources().getColor(R.color.main_text_black_color));
        }

        if(!TextUtils.isEmpty(topicData.content)) {
            contentText.setText(topicData.content);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // Only 0 shows the disabled thumb; any other is_like value shows the enabled one.
        if(topicData.is_like == 0) {
            likeIcon.setImageResource(R.drawable.ic_circle_zan_disable);
        } else {
            likeIcon.setImageResource(R.drawable.ic_circle_zan_enable);
        }

        // A zero like count hides the number rather than showing "0".
        int likeNum = topicData.like_num;
        if(likeNum != 0) {
            likeCountText.setText(String.valueOf(likeNum));
            likeCountText.setVisibility(View.VISIBLE);
        } else {
            likeCountText.setVisibility(View.GONE);
        }

        // A count of 5 gives the header text 评论（共5条）; when the count is not zero, onResult makes
        // the header visible on the first non-empty comment page.
        if(topicData.comment_num != 0) {
            commentCountText.setText("评论（共" + String.valueOf(topicData.comment_num) + "条）");
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            commentCountText.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }

        // With two or more tags only the first two are shown; with one tag the second label is
        // hidden.
        if(topicData.tags.size() > 1) {
            tag2Layout.setVisibility(View.VISIBLE);
            tagLabel1.setText(topicData.tags.get(0).name);
            tagLabel2.setText(topicData.tags.get(1).name);
        } else {
            tag2Layout.setVisibility(View.GONE);
            tagLabel1.setText(topicData.tags.get(0).name);
        }

        // Only a flag value of 1 shows the signed-author tag.
        signUpTag.setVisibility(topicData.user_author_is_sign == 1 ? View.VISIBLE : View.GONE);

        // Seeds the local counter from the server; each successful send then adds one to it.
        commentCount = topicData.comment_num;
    }

    /**
     * Returns early once a grid has been added, so a refresh binding the same post again does not
     * stack a second grid, and the pictures from the first binding stay.
     */
    private void bindImages() {
        if(imageLayout.getChildCount() > 0) {
            return;
        }
        // Inflated with attachToRoot false, so addView below does the attaching.
        View view = LayoutInflater.from(this).inflate(IMAGE_LAYOUT_IDS[topicData.pics.size() - 1], imageLayout, false);
        bindImageGrid(view);
        imageLayout.addView(view);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * One picture uses bindSinglePic; two or four use two columns, and any other count up to nine
     * uses three columns.
     */
    private void bindImageGrid(View view) {
        int count = topicData.pics.size();
        ImageView[] imageViews = new ImageView[count];
        RelativeLayout[] rlImgs = new RelativeLayout[count];
        if(count == 1) {
            ImageView imageView = view.findViewById(IMAGE_VIEW_IDS[0]);
            RelativeLayout rlImg = view.findViewById(RL_IMAGE_IDS[0]);
            imageViews[0] = imageView;
            rlImgs[0] = rlImg;
            bindSinglePic(topicData, imageView, rlImg);
        } else {
            int imageSize;
            // With screenWidth 1080 and 40dp equal to 120px, each cell is (1080 - 120) / 2 =
            // 480px; three columns with 50dp equal to 150px give (1080 - 150) / 3 = 310px.
            if(count == 2 || count == 4) {
                imageSize = (screenWidth - ClickUtil.dp2px(40.0F)) / 2;
            } else {
                imageSize = (screenWidth - ClickUtil.dp2px(50.0F)) / 3;
            }
            for(int i = 0; i < count; i++) {
                ImageView imageView = view.findViewById(IMAGE_VIEW_IDS[i]);
                RelativeLayout rlImg = view.findViewById(RL_IMAGE_IDS[i]);
                imageViews[i] = imageView;
                rlImgs[i] = rlImg;
                // Each cell is square, with 2dp side margins, and cropped to fill.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
                params.leftMargin = ClickUtil.dp2px(2.0F);
                params.rightMargin = ClickUtil.dp2px(2.0F);
                imageViews[i].setLayoutParams(params);
                imageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Thumbnails ask for a 300px-wide resize, while the viewer below gets the
                // unresized paths.
                ImageLoader.load(this, topicData.pics.get(i).path + "?x-oss-process=image/resize,w_" + 300, imageViews[i]);
                // The size text must be "WxH"; "600x1800" gives a ratio of 3.0, which is at least
                // 2.5 and shows the tall marker, and text in another form makes the parse throw.
                String[] arr = topicData.pics.get(i).size.split("x");
                float width = Float.parseFloat(arr[0]);
                float height = Float.parseFloat(arr[1]);
                rlImgs[i].setVisibility(View.GONE);
                // show the marker for very tall images
                if(height / width >= 2.5) {
                    rlImgs[i].setVisibility(View.VISIBLE);
                } else {
                    rlImgs[i].setVisibility(View.GONE);
                }
                // Copies i into a final local so the listener opens the tapped slot.
                int finalI = i;
                imageViews[finalI].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every tap first reports a picture view, then opens the viewer on the
                        // full list at the tapped index, so the third of five opens at index 2.
                        reportPicView();
                        ArrayList<String> urls = new ArrayList<>();
                        for(int j = 0; j < count; j++) {
                            urls.add(topicData.pics.get(j).path);
                        }
                        ImageViewer.getInstance().with(TopicDetailActivity.this)
                                .index(finalI)
                                .urls(urls)
                                .show();
                    }
                });
            }
        }
    }

    /**
     * Also wires the title bar from the base-class binding; the back button dismisses the comment
     * dialog before finish.
     */
    private void initViews() {
        scrollLayout = findViewById(R.id.scroll_layout);
        editCommentText = findViewById(R.id.tv_edit_comment);
        binding.titleBar.setTitle(getString(R.string.topic_detail));
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(commentDialog != null) {
                    commentDialog.dismiss();
                }
                finish();
            }
        });
        binding.titleBar.setRightLayoutVisibility(View.VISIBLE);
        binding.titleBar.setRightImageView(R.drawable.ic_function_more);
        binding.titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup content is inflated again on every tap, and its single action depends
                // on whether the viewer owns the post.
                View viewMomFunction = LayoutInflater.from(TopicDetailActivity.this).inflate(R.layout.pop_item_more, null);
                morePopup.showDropDown(TopicDetailActivity.this, viewMomFunction, view, Gravity.TOP, 5);
                TextView tvFunction = viewMomFunction.findViewById(R.id.tv_function);
                RelativeLayout rlFunction = viewMomFunction.findViewById(R.id.rl_function);
                ImageView ivFunction = viewMomFunction.findViewById(R.id.iv_function);

                String userId = ClickUtil.getUserId();
                // Before the detail loads, topicUserId is null, so even the owner sees Report.
                if(!TextUtils.isEmpty(topicUserId) && topicUserId.equals(userId)) {
                    tvFunction.setText(getString(R.string.delete));
                    ivFunction.setImageResource(R.drawable.ic_shelf_delete_together);
                    rlFunction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            morePopup.dismissPopup();
                            showDeleteConfirm();
                        }
                    });
                } else {
                    tvFunction.setText("举报");
                    ivFunction.setImageResource(R.mipmap.ic_report);
                    rlFunction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            morePopup.dismissPopup();
                            if(!ClickUtil.isLoggedIn()) {
                                promptLogin();
                            } else {
                                // Reports the post as target type 1 with extra id "0".
                                openReport(1, topicId, "0");
                            }
                        }
                    });
                }
            }
        });
        headerImage = findViewById(R.id.iv_header);
        nicknameText = findViewById(R.id.tv_nickname);
        headerLayout = findViewById(R.id.rl_header);
        contentText = findViewById(R.id.tv_content);
        headFrame = findViewById(R.id.iv_head_frame);
        timeText = findViewById(R.id.tv_time);
        commentCountText = findViewById(R.id.tv_comment_num);
        imageLayout = findViewById(R.id.ll_image_layout);
        tagLabel1 = findViewById(R.id.tv_label_1);
        tag1Layout = findViewById(R.id.rl_tag_1);
        tag2Layout = findViewById(R.id.rl_tag_2);
        tagLabel2 = findViewById(R.id.tv_label_2);
        recyclerView = findViewById(R.id.recycler_view);
        likeCountText = findViewById(R.id.tv_zan);
        likeIcon = findViewById(R.id.iv_zan);
        likeLayout = findViewById(R.id.rl_zan);
        editTextLayout = findViewById(R.id.ll_edit_text_include);
        bottomLine = findViewById(R.id.view_bottom_line);
        signUpTag = findViewById(R.id.tv_sign_up_tag);
        bookCover = findViewById(R.id.iv_book);
        interactiveNovelText = findViewById(R.id.tv_interactive_novel);
        bookNameText = findViewById(R.id.tv_book_name);
        bookDescText = findViewById(R.id.tv_book_desc);
        recommendNovelLayout = findViewById(R.id.ll_recommend_novel);

        // These method references send the five layouts to the shared onClick switch.
        editTextLayout.setOnClickListener(this::onClick);
        likeLayout.setOnClickListener(this::onClick);
        tag1Layout.setOnClickListener(this::onClick);
        tag2Layout.setOnClickListener(this::onClick);
        headerLayout.setOnClickListener(this::onClick);
    }

    /**
     * Finds the first comment whose id matches the target and scrolls the outer NestedScrollView
     * to the list top plus that row's offset; getChildAt only covers rows that are laid out, and
     * any exception just skips the scroll.
     */
    private void scrollToTarget() {
        for(int i = 0; i < comments.size(); i++) {
            if(comments.get(i).id == targetCommentId) {
                try {
                    if(recyclerView != null) {
                        float y = recyclerView.getY() + recyclerView.getChildAt(i).getY();
                        scrollLayout.smoothScrollTo(0, (int) y);
                    }
                } catch (Exception e) {}
                break;
            }
        }
    }

    /**
     * A local comment total seeded by bindTopic; it is raised by one on each successful send and
     * broadcast.
     */
    private int commentCount;
    /**
     * The page asked for last, which onResult copies into pageIndex when a comment result arrives.
     */
    private int requestedPage = 1;

    /**
     * The next page is requested, and the page number grows only when its result arrives. Page 1
     * is set only by initData and after a send, and each result is read against the current
     * pageIndex.
     */
    private void loadMoreComments() {
        requestedPage = pageIndex + 1;
        presenter.loadTopicComments(topicId, requestedPage);
    }

    /**
     * item.page is the next reply page to fetch for this comment; page 1 replaces its replies and
     * later pages append to them.
     */
    private void loadReplies(int position, CommentItemData item) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("p", String.valueOf(item.page));
        params.put("forum_post_id", topicId);
        params.put("comment_id", String.valueOf(item.id));
        CircleApiClient.getInstance().getApi().getForumPostCommentReplys(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SubUpdateCommentModel>() {
                    @Override
                    public void onNext(SubUpdateCommentModel model) {
                        dismissLoading();
                        if(model.code == 0) {
                            if(model.data != null && model.data.data != null && model.data.data.size() > 0) {
                                if (item.page == 1) {
                                    item.reply = model.data.data;
                                } else {
                                    item.reply.addAll(model.data.data);
                                }
                                // With total_page 3, fetching page 1 sets page to 2 with more
                                // replies, page 2 sets it to 3, and page 3 clears the flag and
                                // leaves page at 3.
                                if (item.page < model.data.total_page) {
                                    item.is_more_reply = 1;
                                    item.page++;
                                } else {
                                    item.is_more_reply = 0;
                                }
                                // Set on every successful fetch, empty or not, and the adapter row
                                // is redrawn at its position.
                                item.is_click_more = true;
                            } else {
                                item.is_more_reply = 0;
                                item.is_click_more = true;
                            }
                            adapter.updateItem(item, position);
                        } else {
                            ToastUtil.show(model.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                        ToastUtil.show(R.string.net_error);
                    }
                });
    }

    /**
     * Sends the picture-view event and ignores the outcome, since all four callbacks are empty.
     */
    private void reportPicView() {
        CircleApi api = CircleApiClient.getInstance().getApi();
        HashMap<String, String> data = new HashMap<>();
        data.put("forum_post_id", topicId);
        api.seePicEvent(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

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
     * Creates a new popup on each long press; menu position 0 replies to the comment, 1 reports
     * it, and any other position does nothing.
     */
    private void showCommentMenu(CommentItemData comment) {
        commentMenu = new ItemListPopup(this, reportOptions, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        replyCommentId = comment.id;
                        replyUserId = comment.user_id;
                        replyPrefix = comment.nickname;
                        showCommentDialog();
                        break;
                    case 1:
                        if(!ClickUtil.isLoggedIn()) {
                            promptLogin();
                        } else {
                            // Reports the comment as target type 2 with the post id as its extra
                            // id.
                            openReport(2, String.valueOf(comment.id), topicId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        commentMenu.showAtLocation(scrollLayout,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0,
                0);
    }

    /**
     * Resets both page counters before the two requests, so the comment result is read as page 1;
     * the detail and the comments are separate requests, each handled by its own branch in
     * onResult.
     */
    @Override
    public void initData() {
        pageIndex = 1;
        requestedPage = 1;
        presenter.loadTopicDetail(topicId);
        presenter.loadTopicComments(topicId, pageIndex);
    }

    /**
     * Gives ContentCallback the current text of the bottom-bar comment view.
     */
    @Override
    public String getText() {
        return editCommentText.getText().toString();
    }

    @Override
    public void setText(String text) {
        editCommentText.setText(text);
    }

    /**
     * The guard order matters: a request in flight, then login, then empty text. Only a non-empty
     * send sets the flag, and onResult clears it.
     */
    @Override
    public void saveRecord(String tag, String content, int commendId) {
        if(commentSubmitting) {
            return;
        }
        if(isNotLoggedIn()) {
            return;
        }
        if(TextUtils.isEmpty(content)) {
            ToastUtil.show(getString(R.string.toast_comment_cant_be_null));
        } else {
            commentSubmitting = true;
            // Any id that is not positive, such as -1, is sent as 0, which comments on the post
            // itself.
            if(commendId > 0) {
                presenter.sendTopicComment(String.valueOf(topicId), content, commendId);
            } else {
                presenter.sendTopicComment(String.valueOf(topicId), content, 0);
            }
        }
    }

    /**
     * Opens the login page as a side effect when it returns true.
     */
    public boolean isNotLoggedIn() {
        if(!ClickUtil.isLoggedIn()) {
            promptLogin();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Dismisses the comment dialog before the normal back handling finishes the activity.
        if(commentDialog != null) {
            commentDialog.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // While isFastClick reports a rapid repeat, the whole tap is ignored.
        if(!ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_edit_text_include:
                    if(isNotLoggedIn()) {
                        return;
                    }
                    // Clears the reply target so a comment from the bottom bar goes to the post
                    // and not to the comment tapped last.
                    replyCommentId = 0;
                    replyUserId = 0;
                    replyPrefix = "";
                    showCommentDialog();
                    break;
                case R.id.rl_zan:
                    if(!ClickUtil.isLoggedIn()) {
                        promptLogin();
                    } else {
                        if(topicData == null) {
                            return;
                        }
                        CircleApi api = CircleApiClient.getInstance().getApi();
                        HashMap<String, String> data = new HashMap<>();
                        // Keys the like by the id in the loaded model rather than by topicId.
                        data.put("forum_post_id", topicData.id);
                        api.circleTopicLike(data)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<TopicLikeModel>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(TopicLikeModel topicLikeModel) {
                                        if(topicLikeModel != null && topicLikeModel.code == 0) {
                                            int status = topicLikeModel.data.status;
                                            // Status 1 marks the post liked and adds one, and
                                            // status 2 unlikes it and subtracts one; for example 4
                                            // likes become 5 and stay visible, and any other
                                            // status still redraws the count and posts the event.
                                            if(status == 1) {
                                                likeIcon.setImageResource(R.drawable.ic_circle_zan_enable);
                                                likeAnimator.showText("+1");
                                                likeAnimator.playAnimation(likeIcon);
                                                topicData.is_like = 1;
                                                topicData.like_num++;
                                                AnalyticsTracker.trackDynamicLike(TopicDetailActivity.this, topicData.id);
                                            } else if(status == 2) {
                                                likeIcon.setImageResource(R.drawable.ic_circle_zan_disable);
                                                likeAnimator.showText("-1");
                                                likeAnimator.playAnimation(likeIcon);
                                                topicData.is_like = 0;
                                                topicData.like_num--;
                                            }
                                            if(topicData.like_num > 0) {
                                                likeCountText.setVisibility(View.VISIBLE);
                                                likeCountText.setText(String.valueOf(topicData.like_num));
                                            } else {
                                                likeCountText.setVisibility(View.GONE);
                                            }
                                            // Posts the new like flag under topicId so other
                                            // screens can follow the change.
                                            TopicDetailLikeNotify msg = new TopicDetailLikeNotify(topicId, topicData.is_like);
                                            EventBus.getDefault().post(msg);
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
                    break;
                case R.id.rl_tag_1:
                    // The tag taps do nothing before the topic loads; a tap on tag 2 with fewer
                    // tags would throw.
                    if (topicData != null) {
                        openTopicTag(topicData.tags.get(0).id, topicData.tags.get(0).name);
                    }
                    break;
                case R.id.rl_tag_2:
                    if (topicData != null) {
                        openTopicTag(topicData.tags.get(1).id, topicData.tags.get(1).name);
                    }
                    break;
                case R.id.rl_header:
                    // The author page opens only when the post has loaded and both ids are
                    // positive.
                    if(topicData != null && topicData.user_author_id > 0 && topicData.user_id > 0) {
                        openAuthorPage(String.valueOf(topicData.user_author_id), String.valueOf(topicData.user_id));
                    }
                    break;
            }
        }
    }

    /**
     * Sizes the one picture by its shape: square gives half the width on each side, portrait half
     * width by three-quarter width (540x810 at 1080px), and landscape full width by half width.
     */
    public void bindSinglePic(TopicDetailModel.DataBean moment, ImageView imageView, RelativeLayout layout) {
        float width = 0, height = 0;
        if (moment.pics == null || moment.pics.size() == 0) {

        } else {
            String[] arr = moment.pics.get(0).size.split("x");
            // Integer.parseInt here requires whole-number sizes, while the second parse below
            // accepts decimals.
            width = Integer.parseInt(arr[0]);
            height = Integer.parseInt(arr[1]);
        }
        if (width == height) {
            width = screenWidth / 2;
            height = screenWidth / 2;
        } else if (width < height) {
            width = screenWidth / 2;
            height = screenWidth * 3 / 4;
        } else if (width > height) {
            width = screenWidth;
            height = screenWidth / 2;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the full path without the resize query used for grid thumbnails.
        ImageLoader.load(this, topicData.pics.get(0).path, imageView);
        String[] arr = moment.pics.get(0).size.split("x");
        width = Float.parseFloat(arr[0]);
        height = Float.parseFloat(arr[1]);
        // Shows the tall-picture marker from the same 2.5 height-to-width ratio that the grid
        // uses.
        if (height / width >= 2.5) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportPicView();
                ArrayList<String> urls = new ArrayList<>();
                // The viewer gets a single URL at index 0.
                urls.add(moment.pics.get(0).path);
                ImageViewer.getInstance().with(TopicDetailActivity.this)
                        .index(0)
                        .urls(urls)
                        .show();
            }
        });
    }

    /**
     * The bottom input bar, found in initViews from the layout named by getBottomLayoutResId;
     * tapping it starts a comment on the post.
     */
    private LinearLayout editTextLayout;
    private TextView editCommentText;

    /**
     * Branches first on the result code and then, for code 0, on the model class, so one callback
     * serves detail, comments, send and delete.
     */
    @Override
    public void onResult(BaseModel model) {
        switch (model.code) {
            case 0:
                if(model instanceof TopicDetailCommentModel) {
                    TopicDetailCommentModel data = (TopicDetailCommentModel) model;
                    // Moves pageIndex to the requested page on every successful comment result,
                    // even an empty one.
                    pageIndex = requestedPage;
                    if(data.data != null && data.data.data.size() > 0) {
                        // Page 1 replaces the list, stores the page total and shows the comment
                        // header; later pages are appended to both comments and the adapter.
                        if(pageIndex == 1) {
                            pageCount = data.data.total_page;
                            comments = data.data.data;
                            commentCountText.setVisibility(View.VISIBLE);
                            refreshComments();
                            // Scrolls only when the intent named a comment and no scroll has
                            // happened yet.
                            if(targetCommentId > 0 && scrollPending) {
                                scrollPending = false;
                                if(recyclerView != null) {
                                    // Posting defers the scroll until the new rows have been laid
                                    // out.
                                    recyclerView.post(() -> scrollToTarget());
                                }
                            }
                        } else {
                            comments.addAll(data.data.data);
                            if(adapter != null) {
                                adapter.addItems(data.data.data);
                            }
                        }
                    } else {
                        // An empty page 1 clears the list; an empty later page leaves it as it is.
                        if(pageIndex == 1) {
                            comments.clear();
                            refreshComments();
                        }
                    }
                } else if(model instanceof TopicDetailModel){
                    TopicDetailModel data = (TopicDetailModel) model;
                    topicData = data.data;
                    bindTopic();
                } else if(model instanceof SendCommentForTopicModel) {
                    SendCommentForTopicModel data = (SendCommentForTopicModel) model;
                    LogUtil.info("Tomo", "评论发送成功");
                    ToastUtil.show(getString(R.string.comment_success));
                    // Clears the send guard, reloads comments from page 1 so the new comment
                    // shows, and then raises and broadcasts the count.
                    commentSubmitting = false;
                    pageIndex = 1;
                    requestedPage = 1;
                    presenter.loadTopicComments(topicId, pageIndex);
                    commentCount++;
                    commentCountText.setText("评论（共" + commentCount + "条）");
                    AnalyticsTracker.trackPublishComment(this, topicId);
                    TopicDetailCommentNumNotify msg = new TopicDetailCommentNumNotify(topicId, commentCount);
                    EventBus.getDefault().post(msg);
                } else if(model instanceof DeleteTopicModel) {
                    DeleteTopicModel data = (DeleteTopicModel) model;
                    LogUtil.info("Tomo", "话题删除成功");
                    // Broadcasts the deleted id from topicData before the page closes.
                    DeleteTopicNotify msg = new DeleteTopicNotify(topicData.id);
                    EventBus.getDefault().post(msg);
                    finish();
                }
                break;
            // A code of 12001 shows the server message and closes the page, whatever request it
            // answered.
            case 12001:
                ToastUtil.show(model.msg);
                finish();
                commentSubmitting = false;
                break;
            // Any other code shows the message and clears the send guard so the user can try
            // again.
            default:
                ToastUtil.show(model.msg);
                commentSubmitting = false;
                break;
        }
        // Runs after every result, whatever its code.
        updateLoadingState();
    }

    @Override
    public int getBottomLayoutResId() {
        // Names the bottom input layout; the page body comes from getHeaderLayoutResId, and
        // getHeaderView returns null.
        return R.layout.comment_view_input_layout;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.circle_activity_topic_detail;
    }
}
