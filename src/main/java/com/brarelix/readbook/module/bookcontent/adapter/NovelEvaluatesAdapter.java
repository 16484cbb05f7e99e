/*
 * Binds book reviews: reviewer avatar, name, author and signed badges, text, time, star score, tag
 * chips and a limited number of replies. Taps are reported through OnEvaluateActionListener. The
 * preview flag is fixed at construction and trims the view: the text stops at two lines, only the
 * first reply shows, the more icon is hidden, and the text and more-replies taps are not wired.
 * Outside preview, replies show two at a time until the review's is_click_more flag is set, and a
 * more row asks the listener for the rest. Tapping the avatar opens the author page directly when
 * both ids are positive.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.BookCommentViewHolder;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.bookcontent.activity.BookCommentActivity;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.math.BigDecimal;
import java.util.List;

public class NovelEvaluatesAdapter extends BaseAdapter<NovelEvaluatesModel.DataBean, BookCommentViewHolder> {
    private boolean preview; //是否在预览模式
    /**
     * Null until setEvaluateActionListener is called. Each tap handler checks it and does nothing
     * while it is null.
     */
    private OnEvaluateActionListener evaluateActionListener;

    public NovelEvaluatesAdapter(List data, boolean preview) {
        super(data);
        this.preview = preview;
    }

    @Override
    public BookCommentViewHolder createItemHolder(int position) {
        return new BookCommentViewHolder();
    }

    @Override
    public void bindItem(final BookCommentViewHolder holder, final NovelEvaluatesModel.DataBean bean, final int position) {
        ImageLoader.loadAvatar(context, bean.head_pic_url, holder.avatar);
        holder.name.setText(bean.nickname);
        holder.authorTag.setVisibility(bean.user_is_author == 1 ? View.VISIBLE : View.GONE);
        holder.signUpTag.setVisibility(bean.user_author_is_sign == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.content)) {
            holder.comment.setText(bean.content);
            holder.comment.setVisibility(View.VISIBLE);
            // Only preview mode sets these line limits; otherwise the text view's line settings
            // are left untouched.
            if (preview) {
                holder.comment.setSingleLine(false);
                holder.comment.setEllipsize(TextUtils.TruncateAt.END);
                holder.comment.setMaxLines(2);
            }
        } else {
            holder.comment.setVisibility(View.GONE);
        }

        holder.time.setText(DateUtils.formatTimestamp(bean.add_time));
        holder.ratingBar.setIsIndicator(false);
        // The star value is half the score, rounded half-up to one decimal through its string
        // form. For example, a score of 8 becomes 4.0 stars.
        BigDecimal b = new BigDecimal(bean.score / 2);
        //保留1位小数，四舍五入
        String score = b.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        holder.ratingBar.setStarRating(Float.parseFloat(score));
        final LayoutInflater inflater = LayoutInflater.from(context);
        // A new tag adapter is set on every bind, so the chips always match this review's tags.
        holder.tagLayout.setAdapter(new TagFlowAdapter<NovelEvaluatesModel.DataBean.TagsBean>(bean.tags) {
            @Override
            public View getView(FlowLayout parent, int position, NovelEvaluatesModel.DataBean.TagsBean o) {
                View view = inflater.inflate(R.layout.book_tag_list_adapter_item, holder.tagLayout, false);
                TextView childItem = (TextView) view.findViewById(R.id.tv_label);
                childItem.setText(o.name);
                return view;
            }
        });

        // The more icon's tap is reported as onLikeClick, with the icon passed as the view. In
        // preview the icon is hidden further down.
        ViewClickHelper.setClickListener(holder.moreIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluateActionListener != null) {
                    evaluateActionListener.onLikeClick(holder.moreIcon, position, bean);
                }
            }
        });

        // Holders of a preview adapter never get this listener, because preview cannot change
        // after construction.
        if (!preview) {
            ViewClickHelper.setClickListener(holder.comment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (evaluateActionListener != null) {
                        evaluateActionListener.onContentClick(position, bean);
                    }
                }
            });
        }
        //显示回复
        addSubComments(position, bean, holder);

        //预览模式隐藏该图标
        if (preview) {
            holder.moreIcon.setVisibility(View.GONE);
        } else {
            holder.moreIcon.setVisibility(View.VISIBLE);
        }
        // 点击头像跳转到作者页面
        ViewClickHelper.setClickListener(holder.avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids must be positive; a review without an author id opens nothing.
                if (bean.user_author_id > 0 && bean.user_id > 0) {
                    openAuthorPage(String.valueOf(bean.user_author_id), String.valueOf(bean.user_id));
                }
            }
        });
    }

    /**
     * 显示二级回复内容
     *
     * @param childViewHolder
     */
    private void addSubComments(final int position, final NovelEvaluatesModel.DataBean bean, BookCommentViewHolder childViewHolder) {
        List<NovelEvaluatesModel.DataBean.CommentsBean> subComments = bean.comments;
        // size counts all replies, or 0 when the list is null. It later decides whether the more
        // row appears.
        final int size = subComments == null ? 0 : subComments.size();
        int showSize;
        // Replies are rebuilt on every bind. The container is emptied first, so a recycled holder
        // does not keep another review's rows.
        childViewHolder.subCommentLayout.removeAllViews();
        if (subComments != null && subComments.size() > 0) {
            childViewHolder.subCommentLayout.setVisibility(View.VISIBLE);
            // showSize starts at the full reply count and is then limited: to at most 1 in
            // preview, and to at most 2 outside preview until is_click_more is set. For example, 5
            // replies give 1, 2 or 5 rows.
            showSize = subComments.size();
            if (preview) {
                showSize = Math.min(size, 1);
                // Only the container's clickability follows the mode; no click listener is set on
                // it here.
                childViewHolder.subCommentLayout.setClickable(false);
            } else {
                if (!bean.is_click_more) {
                    showSize = Math.min(subComments.size(), 2);
                }
                childViewHolder.subCommentLayout.setClickable(true);
            }
            for (int i = 0; i < showSize; i++) {
                View subCommentChild = LayoutInflater.from(context).inflate(R.layout.book_sub_comment_item, childViewHolder.subCommentLayout, false);
                View dividerView = subCommentChild.findViewById(R.id.view_divider);
                ImageView subCommentAvatar = subCommentChild.findViewById(R.id.iv_avatar);
                TextView subCommentName = subCommentChild.findViewById(R.id.tv_name);
                TextView subComment = subCommentChild.findViewById(R.id.tv_sub_comment);
                TextView authorTag = subCommentChild.findViewById(R.id.tv_author_tag);
                TextView signUpTag = subCommentChild.findViewById(R.id.tv_sign_up_tag);

                NovelEvaluatesModel.DataBean.CommentsBean subCommentBean = subComments.get(i);
                ImageLoader.loadAvatar(context, subCommentBean.head_pic_url, subCommentAvatar);
                subCommentName.setText(subCommentBean.nickname);
                subComment.setText(subCommentBean.content);
                authorTag.setVisibility(subCommentBean.user_is_author == 1 ? View.VISIBLE : View.GONE);
                signUpTag.setVisibility(subCommentBean.user_author_is_sign == 1 ? View.VISIBLE : View.GONE);

                // Every shown row except the last gets a divider. For example, 2 rows put a
                // divider under the first one only.
                dividerView.setVisibility(i == (showSize - 1) ? View.GONE : View.VISIBLE);
                childViewHolder.subCommentLayout.addView(subCommentChild);
            }

            //显示更多
            if (!preview && size > 2 && bean.is_more_reply == 1) {
                View moreView = LayoutInflater.from(context).inflate(R.layout.book_comment_sub_more_view, childViewHolder.subCommentLayout, false);
                childViewHolder.subCommentLayout.addView(moreView);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (evaluateActionListener != null) {
                            evaluateActionListener.onMoreRepliesClick(position, bean);
                        }
                    }
                });
            }
        } else {
            // With no replies, including a null list, the whole container is hidden.
            childViewHolder.subCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 通过接口回调实现
     * 设置回调接口
     *
     * @param listener
     */
    public void setEvaluateActionListener(OnEvaluateActionListener listener) {
        this.evaluateActionListener = listener;
    }

    public interface OnEvaluateActionListener {
        void onLikeClick(View view, int position, NovelEvaluatesModel.DataBean bean);

        void onContentClick(int position, NovelEvaluatesModel.DataBean bean);

        void onMoreRepliesClick(int position, NovelEvaluatesModel.DataBean bean);
    }


    /**
     * Both ids are passed as string extras, under author_id and user_id.
     */
    private void openAuthorPage(String authorId, String userId) {
        Intent intent = new Intent(context, AuthorPageActivity.class);
        intent.putExtra("author_id", authorId);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    private void openCommentPage(int novel_id) {
        Intent intent = new Intent(context, BookCommentActivity.class);
        intent.putExtra("novel_id", String.valueOf(novel_id));
        context.startActivity(intent);
    }
}
