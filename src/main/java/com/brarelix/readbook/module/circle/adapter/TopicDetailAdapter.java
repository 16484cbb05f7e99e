/*
 * Binds each top-level comment of a post into a TopicDetailHolder row: avatar, medal frame, name,
 * time, like icon and count, text and a nested list of replies. A like tap posts the post id and
 * comment id through the shared CircleApi, and the returned status updates both the row's views
 * and the CommentItemData, so a later rebind shows the same state. Taps on the row, its replies
 * and its more-replies view are forwarded with position and data to the CommentActionListener
 * given to setListener. Avatar taps open the author page when the commenter has both an author id
 * and a user id.
 */
package com.brarelix.readbook.module.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.dynamic.adapter.TopicDetailHolder;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.circle.client.CircleApi;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.model.CommentItemData;
import com.brarelix.readbook.module.circle.model.CommentReplyData;
import com.brarelix.readbook.module.circle.model.TopicLikeModel;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.widget.anim.LikeAnimator;
import com.brarelix.readbook.widget.SpannableTextView;
import com.ixlara.corelibrary.date.DateUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评论列表适配器
 */

public class TopicDetailAdapter extends BaseAdapter<CommentItemData, TopicDetailHolder> {

    /**
     * Plays the floating +1 or -1 text over a like icon; one instance, built from the
     * constructor's context, is shared by all rows.
     */
    LikeAnimator likeAnimator;
    /**
     * Sent as forum_post_id with every comment like request and passed to the analytics tracker.
     */
    String postId;
    private TopicDetailAdapter.CommentActionListener listener;

    /**
     * Position is the comment's adapter position; for replies, subPosition is the index within
     * that comment's reply list.
     */
    public interface CommentActionListener {
        void onCommentLongClick(int position, CommentItemData commentItemData);
        void onCommentClick(int position, CommentItemData commentItemData);
        void onReplyClick(int position, CommentItemData commentItemData, int subPosition, CommentReplyData replyData);
        void onMoreRepliesClick(int position, CommentItemData commentItemData);
    }

    public TopicDetailAdapter(Context context, String postId, ArrayList<CommentItemData> list) {
        super(list);
        this.postId = postId;
        this.likeAnimator = new LikeAnimator(context);
    }

    @Override
    public TopicDetailHolder createItemHolder(int position) {
        return new TopicDetailHolder();
    }

    @Override
    public void bindItem(TopicDetailHolder holder, final CommentItemData data, final int position) {
        ImageLoader.loadImage(context, data.head_pic_url, holder.headerIcon);
        // Without a medal the frame is reset to the tran drawable so a reused row does not keep
        // another user's frame.
        if (!TextUtils.isEmpty(data.medal_url)) {
            ImageLoader.loadImageWithPlaceholder(context, data.medal_url, holder.headFrame, R.drawable.tran);
        } else {
            holder.headFrame.setImageResource(R.drawable.tran);
        }
        holder.nameText.setText(data.nickname);
        holder.timeText.setText(DateUtils.formatTimestamp(data.add_time));

        // user_type 3 shows the name in red_def_1; any other value uses the normal text colour.
        if(data.user_type == 3){
            holder.nameText.setTextColor(context.getResources().getColor(R.color.red_def_1));
        }else{
            holder.nameText.setTextColor(context.getResources().getColor(R.color.main_text_black_color));
        }

        if(data.user_author_is_sign == 1){
            holder.signUpTag.setVisibility(View.VISIBLE);
        }else{
            holder.signUpTag.setVisibility(View.GONE);
        }

        // is_like 0 shows the disabled icon; any other value counts as liked.
        if (data.is_like == 0) {
            holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_disable);
        } else {
            holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_enable);
        }

        holder.zanText.setText(String.valueOf(data.like_num));
        // A count of zero or below hides the number and leaves only the icon.
        if (data.like_num > 0) {
            holder.zanText.setVisibility(View.VISIBLE);
            holder.zanText.setText(String.valueOf(data.like_num));
        } else {
            holder.zanText.setVisibility(View.GONE);
        }
        holder.commentText.setText(data.content);
        // 评论
        bindReplies(position, data, holder);

        // 点赞
        holder.zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtil reports as too fast are dropped before any request is made.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (ClickUtil.isLoggedIn()) {
                    CircleApi api = CircleApiClient.getInstance().getApi();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("forum_post_id", postId);
                    map.put("forum_post_comment_id", String.valueOf(data.id));
                    // The request runs on the io scheduler and results arrive on the main thread,
                    // which the callbacks need because they change views.
                    api.circleTopicCommentLike(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<TopicLikeModel>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onNext(TopicLikeModel topicLikeModel) {
                                    // Only a non-null response with code 0 changes anything;
                                    // another code, or an error reaching onError, leaves the icon,
                                    // count and data as they were.
                                    if (topicLikeModel != null && topicLikeModel.code == 0) {
                                        int status = topicLikeModel.data.status;
                                        // Status 1 means now liked and 2 means now unliked; for
                                        // example a count of 4 liked becomes 5 with +1 shown, and
                                        // a count of 1 unliked becomes 0, which then hides the
                                        // number. Any other status leaves the data unchanged.
                                        if (status == 1) {
                                            holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_enable);
                                            likeAnimator.showText("+1");
                                            likeAnimator.playAnimation(holder.zanIcon);
                                            // Writing back into data keeps the model in step with
                                            // the views, so a later bindItem shows the toggled
                                            // state.
                                            data.is_like = 1;
                                            data.like_num += 1;
                                            AnalyticsTracker.trackCommentLike(context, postId, String.valueOf(data.id));
                                        } else if (status == 2) {
                                            holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_disable);
                                            likeAnimator.showText("-1");
                                            likeAnimator.playAnimation(holder.zanIcon);
                                            data.is_like = 0;
                                            data.like_num -= 1;
                                        }
                                        int likeNum = data.like_num;
                                        if (likeNum > 0) {
                                            holder.zanText.setText(String.valueOf(likeNum));
                                            holder.zanText.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.zanText.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // When not logged in, no request is sent and the login page opens instead.
                    goToLogin();
                }
            }
        });
        // 评论
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCommentClick(position, data);
            }
        });
        holder.containerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onCommentLongClick(position, data);
                // Returning true consumes the long press, so the view does not also handle it as a
                // normal click.
                return true;
            }
        });

        ViewClickHelper.setThrottledClickListener(holder.headerLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否打开作者页
                if (data.user_author_id > 0 && data.user_id > 0) {
                    // Both ids must be positive to open the author page; a commenter lacking
                    // either falls back to the same callback as tapping the comment.
                    openAuthorPage(String.valueOf(data.user_author_id), String.valueOf(data.user_id));
                } else {
                    listener.onCommentClick(position, data);
                }
            }
        });
    }

    /**
     * Clears subCommentLayout first so a reused holder never shows another comment's replies, then
     * adds up to three reply rows, or all of them once is_click_more is set, followed by a
     * more-replies row when is_more_reply is 1.
     */
    private void bindReplies(final int outerPosition, final CommentItemData outerData, TopicDetailHolder holder) {
        List<CommentReplyData> replies = outerData.reply;
        holder.subCommentLayout.removeAllViews();
        // A null or empty reply list hides the whole reply area.
        if (replies == null || replies.size() <= 0) {
            holder.subCommentLayout.setVisibility(View.GONE);
        } else {
            holder.subCommentLayout.setVisibility(View.VISIBLE);
            int replyCount;
            // Example: with 5 replies and is_click_more false, min(5, 3) gives 3 rows; once
            // is_click_more is true all 5 are shown.
            if (!outerData.is_click_more) {
                replyCount = Math.min(replies.size(), 3);
            } else {
                replyCount = replies.size();
            }
            for (int i = 0; i < replyCount; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.sub_comment_item, holder.subCommentLayout, false);
                final SpannableTextView commentText = view.findViewById(R.id.tv_sub_comment);
                final CommentReplyData replyData = replies.get(i);
                // Copied into a final local so each row's handlers report their own reply index.
                final int itemIndex = i;
                // A non-empty reply_nickname marks a reply to another reply: nickname A,
                // reply_nickname B and content hi give A回复B:hi, with both names passed for
                // colouring in red_def_1; otherwise the text is A:hi with only the commenter's
                // name passed.
                if (!TextUtils.isEmpty(replyData.reply_nickname)) {
                    // 回复
                    String text = replyData.nickname + "回复" + replyData.reply_nickname + ":" + replyData.content;
                    List<String> nameList = new ArrayList<>();
                    nameList.add(replyData.nickname);
                    nameList.add(replyData.reply_nickname);
                    commentText.setRepliedText(context, text, nameList, context.getResources().getColor(R.color.red_def_1));
                } else {
                    //评论
                    String text = replyData.nickname + ":" + replyData.content;
                    commentText.setNicknameText(context, text, replyData.nickname, context.getResources().getColor(R.color.red_def_1));
                }
                // The text view and its row both forward to onReplyClick with the same comment
                // position and reply index, so a tap on either gives the same result.
                commentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onReplyClick(outerPosition, outerData, itemIndex, replyData);
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReplyClick(outerPosition, outerData, itemIndex, replyData);
                    }
                });
                holder.subCommentLayout.addView(view);
            }
            // Added after the reply rows whenever is_more_reply is 1, whatever number of rows was
            // shown.
            if (outerData.is_more_reply == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.sub_more_view, holder.subCommentLayout, false);
                holder.subCommentLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMoreRepliesClick(outerPosition, outerData);
                    }
                });
            }
        }
    }

    /**
     * AuthorPageActivity receives both ids as string extras named author_id and user_id.
     */
    private void openAuthorPage(String authorId, String userId) {
        Intent intent = new Intent(context, AuthorPageActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Casts the inherited context to Activity, so the adapter must be built with an Activity
     * context for the login redirect to work.
     */
    final void goToLogin() {
        AccountUtils.startLoginPageOnlyFinish((Activity)context, false);
    }

    /**
     * Must be set before any row is tapped, since every forwarding handler calls the listener
     * directly.
     */
    public void setListener(TopicDetailAdapter.CommentActionListener listener) {
        this.listener = listener;
    }
}
