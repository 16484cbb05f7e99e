/*
 * Post holder that adds a book card. After the base fields, it looks up the cover, the interactive
 * novel tag, the book name and the description.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;

public class RecommendNovelHolder extends DynamicBaseHolder {
    public ImageView bookCover;
    public TextView interactiveTag;
    public TextView bookName;
    public TextView bookDesc;

    @Override
    public void init() {
        // Running the base lookups first means the shared post fields are also filled from this
        // layout.
        super.init();
        bookCover = itemView.findViewById(R.id.iv_book);
        interactiveTag = itemView.findViewById(R.id.tv_interactive_novel);
        bookName = itemView.findViewById(R.id.tv_book_name);
        bookDesc = itemView.findViewById(R.id.tv_book_desc);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dynamic_adapter_item_recommend_novel;
    }
}
