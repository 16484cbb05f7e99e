/*
 * Item holder for a hot book entry with cover, title and label views. One fixed layout serves
 * every view type, and init caches the three views once per holder.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class HotBookViewHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView interactiveNovel; // 互动小说

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.hot_book_item;
    }

    @Override
    public void init() {
        cover = itemView.findViewById(R.id.iv_book);
        bookName = itemView.findViewById(R.id.tv_book_name);
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
