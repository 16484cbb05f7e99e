/*
 * Rank category cell with a cover image, a hot icon and a name. All three are found once in init
 * from a layout that never changes with viewType.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RankCategoriesViewHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView name;
    public ImageView hotIcon;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rank_categories_list_item_type;
    }

    @Override
    public void init() {
        cover = itemView.findViewById(R.id.iv_book);
        hotIcon = itemView.findViewById(R.id.iv_hot);
        name = itemView.findViewById(R.id.tv_name);
    }
}
