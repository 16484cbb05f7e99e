/*
 * Message list row with a container, avatar, name, comment text, comment time and an unread
 * marker. The same fixed layout is returned for every viewType, and init caches all six views.
 */
package com.brarelix.readbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class MessageListViewHolder extends BaseItemHolder{
    public LinearLayout layout;
    public ImageView avatar;
    public TextView name, comment, commentTime;
    public View unreadView;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_message_list_item;
    }

    @Override
    public void init() {
        avatar = (ImageView)itemView.findViewById(R.id.iv_header);
        name = (TextView)itemView.findViewById(R.id.tv_name);
        comment = (TextView)itemView.findViewById(R.id.tv_comment);
        // This is kept as a plain View, so no cast can fail whatever widget the layout puts under
        // this id.
        unreadView = itemView.findViewById(R.id.view_unread);
        commentTime = itemView.findViewById(R.id.tv_comment_time);
        layout = itemView.findViewById(R.id.ll_layout);
    }
}
