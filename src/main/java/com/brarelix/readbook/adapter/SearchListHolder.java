/*
 * Binds one search list row: init finds the name text, the search icon and two info texts in
 * itemView, and getLayoutId returns the search list item layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class SearchListHolder extends BaseItemHolder {
    public TextView name;
    public ImageView searchIcon;
    public TextView info1;
    public TextView info2;

    @Override
    public void init() {
        name = (TextView) itemView.findViewById(R.id.tv_name);
        searchIcon = (ImageView) itemView.findViewById(R.id.iv_search);
        info1 = (TextView) itemView.findViewById(R.id.tv_info_1);
        info2 = (TextView) itemView.findViewById(R.id.tv_info_2);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_search_list_item;
    }
}
