/*
 * Writing list row that caches the cover, more icon, name, total words, newest chapter, label and
 * two action buttons. The layout is the same for every viewType. init assigns all eight public
 * fields from the item view, so the adapter can set text and listeners without further lookups,
 * but only after init has run.
 */
package com.brarelix.readbook.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class MyWritingViewHolder extends BaseItemHolder {
    public ImageView cover;
    public ImageView moreIcon;
    public TextView name;
    public TextView totalWords;
    public TextView newestChapter;
    public TextView interactiveNovel; // 互动小说
    public Button detailButton;
    public Button writingButton;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_my_writing_item;
    }

    @Override
    public void init() {
        cover = itemView.findViewById(R.id.iv_cover);
        name = itemView.findViewById(R.id.tv_name);
        totalWords = itemView.findViewById(R.id.tv_total_words);
        newestChapter = itemView.findViewById(R.id.tv_newest_chapter);
        detailButton = itemView.findViewById(R.id.btn_update_detail);
        writingButton = itemView.findViewById(R.id.btn_update_writing);
        moreIcon = itemView.findViewById(R.id.iv_more);
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
