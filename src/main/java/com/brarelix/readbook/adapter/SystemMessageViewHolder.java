/*
 * System message row that caches only an unread marker and a time text. The fixed layout is
 * returned whatever viewType is passed in.
 */
package com.brarelix.readbook.adapter;

import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class SystemMessageViewHolder extends BaseItemHolder {
    public View unreadView;
    public TextView time;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_system_message;
    }

    @Override
    public void init() {
        unreadView = itemView.findViewById(R.id.view_unread);
        time = itemView.findViewById(R.id.tv_time);
    }
}
