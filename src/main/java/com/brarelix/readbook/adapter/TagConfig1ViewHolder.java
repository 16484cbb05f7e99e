/*
 * Tag config item of type 1 that wraps only a nested RecyclerView, found in init from the fixed
 * layout.
 */
package com.brarelix.readbook.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TagConfig1ViewHolder extends BaseItemHolder {
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tag_config_item_1;
    }

    @Override
    public void init() {
        recyclerView = itemView.findViewById(R.id.recycle_view);
    }
}
