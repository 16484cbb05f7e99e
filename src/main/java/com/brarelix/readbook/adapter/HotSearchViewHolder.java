/*
 * Hot search row with the sort text and the name text. init finds both by id on the fixed layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class HotSearchViewHolder extends BaseItemHolder{
    public TextView sort, name;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_hot_search_item;
    }

    @Override
    public void init() {
        sort = (TextView)itemView.findViewById(R.id.tv_sort);
        name = (TextView)itemView.findViewById(R.id.tv_name);
    }
}
