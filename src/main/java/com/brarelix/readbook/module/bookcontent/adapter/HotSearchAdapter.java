/*
 * Shows hot search terms as a ranked list; the rank number and badge come from the row's position,
 * and the term itself is shown unchanged.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.HotSearchViewHolder;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

/**
 * 热门搜索列表
 */

public class HotSearchAdapter extends BaseAdapter<String, HotSearchViewHolder> {
    public HotSearchAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public HotSearchViewHolder createItemHolder(int viewType) {
        return new HotSearchViewHolder();
    }

    @Override
    public void bindItem(HotSearchViewHolder holder, String item, int position) {
        // Ranks are 1-based, so position 0 shows "1".
        holder.sort.setText(String.valueOf(position + 1));
        // Positions 0, 1 and 2 each get their own badge image, and every position from 3 on shares
        // one.
        if (position == 0) {
            holder.sort.setBackgroundResource(R.mipmap.hot_sort_1);
        } else if (position == 1) {
            holder.sort.setBackgroundResource(R.mipmap.hot_sort_2);
        } else if (position == 2) {
            holder.sort.setBackgroundResource(R.mipmap.hot_sort_3);
        } else {
            holder.sort.setBackgroundResource(R.mipmap.hot_sort_other);
        }
        holder.name.setText(item);
    }
}
