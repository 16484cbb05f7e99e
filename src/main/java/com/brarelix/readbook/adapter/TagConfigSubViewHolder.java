/*
 * Single tag cell with a tag text inside a LinearLayout background. init caches both from one
 * fixed layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TagConfigSubViewHolder extends BaseItemHolder{
    public TextView tag;
    public LinearLayout layout;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tag_config_sub_item;
    }

    @Override
    public void init() {
        tag = itemView.findViewById(R.id.tv_tag);
        layout = itemView.findViewById(R.id.ll_bg);
    }
}
