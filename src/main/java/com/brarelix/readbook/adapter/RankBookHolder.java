/*
 * Binds one ranked book row: init finds the cover, name and description, a TagFlowLayout for tags,
 * an image for the rank number and an interactive-novel text, and getLayoutId returns the rank
 * item layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RankBookHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView bookDesc;
    public TagFlowLayout tagLayout;
    public ImageView rankNum;
    public TextView interactiveNovel;

    @Override
    public void init() {
        cover = (ImageView) itemView.findViewById(R.id.iv_book);
        bookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        bookDesc = (TextView) itemView.findViewById(R.id.tv_book_desc);
        // The layout must declare this project TagFlowLayout class, or a subclass, under
        // tag_flowlayout for the cast to succeed.
        tagLayout = (TagFlowLayout) itemView.findViewById(R.id.tag_flowlayout);
        rankNum = (ImageView) itemView.findViewById(R.id.iv_rank_num);
        interactiveNovel = (TextView) itemView.findViewById(R.id.tv_interactive_novel);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_rank;
    }
}
