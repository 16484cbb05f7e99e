/*
 * Binds author notice rows, each showing the title, an unread marker with a matching title color,
 * and the creation time.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.NotificationHolder;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticesModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.Date;
import java.util.List;

public class BackgroundNotificationAdapter extends BaseAdapter<AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean, NotificationHolder> {
    public BackgroundNotificationAdapter(List<AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean> dataList) {
        super(dataList);
    }

    @Override
    public NotificationHolder createItemHolder(int viewType) {
        return new NotificationHolder();
    }

    @Override
    public void bindItem(NotificationHolder holder, AuthorNoticesModel.DataBean.NoticesBean.NoticesDataBean data, int position) {
        holder.title.setText(data.title);
        // INVISIBLE keeps the marker's space, so read and unread rows lay out the same.
        holder.unreadView.setVisibility(data.is_read ? View.INVISIBLE : View.VISIBLE);
        if (data.is_read) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_7D7D7D));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // created_at is parsed with DateUtils.parseDate and shown to the minute. Seconds are not
        // displayed.
        Date date = DateUtils.parseDate(data.created_at);
        holder.time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
    }
}
