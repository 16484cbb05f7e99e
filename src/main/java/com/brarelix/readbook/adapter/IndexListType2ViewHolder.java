/*
 * Index list item of type 2 that caches cover, title, hot count and label views. getLayoutId
 * ignores viewType and always returns the type 2 layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class IndexListType2ViewHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView hotNum;
    public TextView interactiveNovel; // 互动小说

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.index_list_item_type_2;
    }

    @Override
    public void init() {
        bookName = itemView.findViewById(R.id.tv_book_name);
        // The order of the lookups does not matter, because each call searches the item view on
        // its own.
        hotNum = itemView.findViewById(R.id.tv_book_hot_num);
        cover = itemView.findViewById(R.id.iv_book);
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
