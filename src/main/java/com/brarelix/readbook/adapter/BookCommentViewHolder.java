/*
 * Caches the child views of one book comment row so binding code can fill avatar, name, text,
 * rating, tags, time, reply area, two badges and the more icon without repeated lookups. The
 * layout id is the same for every viewType, and each public field is set only in init, so the
 * fields stay null until init has run on the inflated item view.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyRatingBar;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class BookCommentViewHolder extends BaseItemHolder {
    public ImageView avatar;
    public TextView name;
    public TextView comment;
    public MyRatingBar ratingBar;
    public TagFlowLayout tagLayout;
    public TextView time;
    public LinearLayout subCommentLayout;
    public TextView authorTag;
    public TextView signUpTag;
    public ImageView moreIcon;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_book_comment_item;
    }

    @Override
    public void init() {
        // These explicit casts throw ClassCastException if the layout gives one of these ids to a
        // different widget type.
        avatar = (ImageView)itemView.findViewById(R.id.iv_header);
        name = (TextView)itemView.findViewById(R.id.tv_name);
        comment = (TextView)itemView.findViewById(R.id.tv_comment);
        ratingBar = (MyRatingBar)itemView.findViewById(R.id.my_rating_bar);
        tagLayout = (TagFlowLayout)itemView.findViewById(R.id.tag_flowlayout);
        time = (TextView)itemView.findViewById(R.id.tv_time);
        subCommentLayout = (LinearLayout)itemView.findViewById(R.id.ll_sub_comment);
        authorTag = (TextView)itemView.findViewById(R.id.tv_author_tag);
        signUpTag = (TextView)itemView.findViewById(R.id.tv_sign_up_tag);
        moreIcon = (ImageView)itemView.findViewById(R.id.iv_more);
    }
}
