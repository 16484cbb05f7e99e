/*
 * Task list row with name, coin text, status button and icon. getLayoutId ignores viewType, and
 * init caches the four views for the adapter to fill.
 */
package com.brarelix.readbook.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TaskListViewHolder extends BaseItemHolder {
    public TextView taskName;
    public TextView taskCoin;
    public Button statusButton;
    public ImageView taskIcon;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_task_list_item;
    }

    @Override
    public void init() {
        taskName = itemView.findViewById(R.id.tv_task_name);
        taskCoin = itemView.findViewById(R.id.tv_task_coin);
        statusButton = itemView.findViewById(R.id.btn_status);
        taskIcon = itemView.findViewById(R.id.iv_task);
    }

}
