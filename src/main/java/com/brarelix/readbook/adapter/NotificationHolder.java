/*
 * Binds one notification row: init finds the unread marker as an uncast View, plus the title and
 * time texts, in itemView, and getLayoutId returns the notification item layout.
 */
package com.brarelix.readbook.adapter;

import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class NotificationHolder extends BaseItemHolder {
    public View unreadView;
    public TextView title;
    public TextView time;

    @Override
    public void init() {
        unreadView = itemView.findViewById(R.id.view_unread);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        time = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_background_notification;
    }
}
