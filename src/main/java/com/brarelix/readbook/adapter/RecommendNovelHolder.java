/*
 * Binds one recommended novel row: init finds the name, description, percent and interactive-novel
 * texts and the cover image in itemView, and getLayoutId returns the recommend item layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RecommendNovelHolder extends BaseItemHolder {
    public TextView bookName;
    public TextView bookDesc;
    public TextView percent;
    public TextView interactiveNovel;
    public ImageView cover;

    @Override
    public void init() {
        bookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        bookDesc = (TextView) itemView.findViewById(R.id.tv_book_desc);
        percent = (TextView) itemView.findViewById(R.id.tv_percent);
        cover = (ImageView) itemView.findViewById(R.id.iv_book);
        interactiveNovel = (TextView) itemView.findViewById(R.id.tv_interactive_novel);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_recommend_novel;
    }
}
