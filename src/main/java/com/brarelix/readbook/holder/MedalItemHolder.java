/*
 * Holds the four views of a medal row: status text, name text, head-frame image and selection
 * icon. They are bound from itemView in init. Every view type uses dress_medal_item.
 */
package com.brarelix.readbook.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class MedalItemHolder extends BaseItemHolder {
    public ImageView headFrame;
    public ImageView selectedIcon;
    public TextView nameText;
    public TextView statusText;

    @Override
    public void init() {
        statusText = itemView.findViewById(R.id.tv_status);
        nameText = itemView.findViewById(R.id.tv_name);
        headFrame = itemView.findViewById(R.id.iv_head_frame);
        selectedIcon = itemView.findViewById(R.id.iv_sel);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.dress_medal_item;
    }
}
