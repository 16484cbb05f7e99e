/*
 * Binds one chapter list row: init finds the chapter name text and the edit, delete and
 * answer-options icons under itemView by id, and getLayoutId gives the row layout that those ids
 * are looked up in.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class AuthorChapterDraftHolder extends BaseItemHolder {
    public TextView chapterName;
    public ImageView editIcon;
    public ImageView deleteIcon;
    public ImageView answerOptionsIcon;

    @Override
    public void init() {
        chapterName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
        editIcon = (ImageView) itemView.findViewById(R.id.iv_edit);
        deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
        answerOptionsIcon = (ImageView) itemView.findViewById(R.id.iv_answer_options);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_author_chapter_draft_list_item;
    }
}
