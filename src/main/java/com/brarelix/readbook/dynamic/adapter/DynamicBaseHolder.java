/*
 * Base holder for post items. init looks up, from itemView, the header and avatar frame, nickname,
 * time, expandable content, zan and comment areas, two tag slots, the hot topic text and the
 * sign-up tag, and stores them in public fields. Subclasses call super.init() before their own
 * lookups. Every field here is therefore looked up in the subclass's layout too, and any id that
 * layout lacks leaves its field null, since findViewById returns null for ids it cannot find.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.ExpandableTextView;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class DynamicBaseHolder extends BaseItemHolder {
    public LinearLayout titleLayout;
    public ImageView header;
    public RelativeLayout zanLayout;
    public ImageView zanIcon;
    public TextView nickname;
    public ExpandableTextView content;   // 帖子内容
    public TextView zanText;
    public ImageView commentIcon;
    public LinearLayout imageContainer;
    public TextView label1;   // 最多 2 个 tag
    /**
     * Each tag slot pairs a layout with its text: tagLayout1 holds label1 and tagLayout2 holds
     * label2.
     */
    public RelativeLayout tagLayout1;
    public RelativeLayout tagLayout2;
    public TextView label2;
    public TextView commentText;
    public TextView hotTopic;
    public LinearLayout containerLayout;
    public ImageView headFrame;
    public TextView time;
    public TextView signUpTag;
    public RelativeLayout headerLayout;
    public RelativeLayout commentLayout;

    /**
     * All fields stay null until this runs, so binding code must not touch them before init has
     * been called.
     */
    @Override
    public void init() {
        containerLayout = itemView.findViewById(R.id.ll_container);
        titleLayout = itemView.findViewById(R.id.ll_title);
        header = itemView.findViewById(R.id.iv_header);
        zanLayout = itemView.findViewById(R.id.rl_zan);
        zanIcon = itemView.findViewById(R.id.iv_zan);
        nickname = itemView.findViewById(R.id.tv_nickname);
        content = itemView.findViewById(R.id.tv_content);   // 帖子内容
        zanText = itemView.findViewById(R.id.tv_zan);
        commentIcon = itemView.findViewById(R.id.iv_comment);
        imageContainer = itemView.findViewById(R.id.ll_img_container);
        label1 = itemView.findViewById(R.id.tv_label_1);   // 最多 2 个 tag
        tagLayout1 = itemView.findViewById(R.id.rl_tag_1);
        tagLayout2 = itemView.findViewById(R.id.rl_tag_2);
        label2 = itemView.findViewById(R.id.tv_label_2);
        commentText = itemView.findViewById(R.id.tv_comment);
        commentLayout = itemView.findViewById(R.id.rl_comment);
        hotTopic = itemView.findViewById(R.id.tv_hot_topic);
        headFrame = itemView.findViewById(R.id.iv_head_frame);
        time = itemView.findViewById(R.id.tv_time);
        signUpTag = itemView.findViewById(R.id.tv_sign_up_tag);
        headerLayout = itemView.findViewById(R.id.rl_header);
    }

    /**
     * Subclasses override this with their own layouts, and this base layout is returned whatever
     * viewType is.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dynamic_adapter_item_base;
    }
}
