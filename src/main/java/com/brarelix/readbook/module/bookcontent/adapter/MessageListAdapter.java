/*
 * Binds message rows: the sender's avatar and nickname, the content and a formatted time, plus an
 * unread dot based on the item's read flag and a last-read timestamp fixed at construction.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.adapter.MessageListViewHolder;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

//消息列表页数据处理类
public class MessageListAdapter extends BaseAdapter<MessageTypeListModel.DataBeanX.DataBean, MessageListViewHolder> {
    //最后阅读时间
    private long lastReadTime = 0;

    public MessageListAdapter(List<MessageTypeListModel.DataBeanX.DataBean> list, long lastTime) {
        super(list);
        // lastReadTime is set only here, so a new threshold needs a new adapter.
        this.lastReadTime = lastTime;
    }

    @Override
    public MessageListViewHolder createItemHolder(int itemType) {
        return new MessageListViewHolder();
    }

    @Override
    public void bindItem(MessageListViewHolder holder, final MessageTypeListModel.DataBeanX.DataBean data, int position) {
        ImageLoader.loadAvatar(context, data.sender_head_pic_url, holder.avatar);
        holder.name.setText(data.sender_nickname);
        holder.comment.setText(data.content);
        // The dot shows only when isAlreadyRead is false and add_time is strictly later than
        // lastReadTime. For example, with lastReadTime 100, add_time 100 hides it and add_time 101
        // shows it.
        if (data.isAlreadyRead) {
            holder.unreadView.setVisibility(View.GONE);
        } else {
            if (lastReadTime < data.add_time) {
                holder.unreadView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadView.setVisibility(View.GONE);
            }
        }
        holder.commentTime.setText(DateUtils.formatTimestamp(data.add_time));
    }
}
