/*
 * Tag config item with a title text and a nested RecyclerView. init finds both on the fixed
 * layout, and the layout does not depend on viewType.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TagConfigViewHolder extends BaseItemHolder{
    public TextView title;
    public RecyclerView recyclerView;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tag_config_item;
    }

    @Override
    public void init() {
        title = itemView.findViewById(R.id.tv_title);
        recyclerView = itemView.findViewById(R.id.recycle_view);
    }
}
