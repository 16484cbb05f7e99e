/*
 * Search result row with cover, title, description, author, status, word count, tag flow layout
 * and label. getLayoutId returns one layout for any viewType, and init binds the eight public
 * fields by id so the adapter can fill them without further lookups.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class SearchResultViewHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView desc;
    public TextView author;
    public TextView status;
    public TextView interactiveNovel; // 互动小说
    public TextView wordNum;
    public TagFlowLayout tagLayout;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.search_result_list_item;
    }

    @Override
    public void init() {
        cover = itemView.findViewById(R.id.iv_book);
        bookName = itemView.findViewById(R.id.tv_book_name);
        desc = itemView.findViewById(R.id.tv_book_desc);
        author = itemView.findViewById(R.id.tv_author);
        status = itemView.findViewById(R.id.tv_book_status);
        wordNum = itemView.findViewById(R.id.tv_word_num);
        // This is typed as TagFlowLayout, so the view under tag_flowlayout must be that class or
        // the implicit cast throws.
        tagLayout = itemView.findViewById(R.id.tag_flowlayout);
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
