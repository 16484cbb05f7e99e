/*
 * Holder for one comment row under a topic. init looks up the avatar and its frame, name, time,
 * sign-up tag, comment text, zan views and a layout for sub comments. It extends BaseItemHolder
 * directly, so DynamicBaseHolder's fields do not exist here. The same layout is returned for every
 * view type.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyTextView;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TopicDetailHolder extends BaseItemHolder {
    public ImageView headerIcon;   // 头像
    public TextView nameText;   // 昵称
    public MyTextView commentText;   // 评论
    public RelativeLayout zanLayout;
    public ImageView zanIcon;
    public TextView zanText;
    public LinearLayout subCommentLayout;
    /**
     * Here the root is a RelativeLayout looked up by rl_root, whereas DynamicBaseHolder's
     * containerLayout is a LinearLayout looked up by ll_container.
     */
    public RelativeLayout containerLayout;
    public ImageView headFrame;
    public TextView timeText;
    public TextView signUpTag;
    public RelativeLayout headerLayout;

    @Override
    public void init() {
        headerIcon = itemView.findViewById(R.id.iv_header);
        nameText = itemView.findViewById(R.id.tv_name);
        commentText = itemView.findViewById(R.id.tv_comment);
        zanLayout = itemView.findViewById(R.id.rl_zan);
        zanIcon = itemView.findViewById(R.id.iv_zan);
        zanText = itemView.findViewById(R.id.tv_zan);
        subCommentLayout = itemView.findViewById(R.id.ll_sub_comment);
        containerLayout = itemView.findViewById(R.id.rl_root);
        headFrame = itemView.findViewById(R.id.iv_head_frame);
        timeText = itemView.findViewById(R.id.tv_time);
        signUpTag = itemView.findViewById(R.id.tv_sign_up_tag);
        headerLayout = itemView.findViewById(R.id.rl_header);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.topic_detail_item;
    }
}
