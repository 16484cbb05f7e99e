/*
 * Binds system messages into rows, showing each message's formatted add_time and an unread dot
 * decided by the item's read flag and the lastReadTime given at construction.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.brarelix.readbook.adapter.SystemMessageViewHolder;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter<MessageTypeListModel.DataBeanX.DataBean, SystemMessageViewHolder> {

    private long lastReadTime;

    public SystemMessageAdapter(List<MessageTypeListModel.DataBeanX.DataBean> items, long lastReadTime) {
        super(items);
        this.lastReadTime = lastReadTime;
    }

    @Override
    public SystemMessageViewHolder createItemHolder(int viewType) {
        return new SystemMessageViewHolder();
    }

    @Override
    public void bindItem(SystemMessageViewHolder viewHolder, MessageTypeListModel.DataBeanX.DataBean item, int position) {
        // An item marked read never shows the dot. Otherwise the dot shows only when add_time is
        // strictly later than lastReadTime: with lastReadTime 100, a message added at 100 is
        // hidden and one added at 101 is shown. Both values must use the same time unit.
        if (item.isAlreadyRead) {
            viewHolder.unreadView.setVisibility(View.GONE);
        } else {
            if (lastReadTime < item.add_time) {
                viewHolder.unreadView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.unreadView.setVisibility(View.GONE);
            }
        }
        viewHolder.time.setText(DateUtils.formatTimestamp(item.add_time));
    }
}
