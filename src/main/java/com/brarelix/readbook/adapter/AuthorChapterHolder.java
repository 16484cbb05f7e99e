/*
 * Binds one chapter list row: init finds the chapter name text and five icons inside itemView:
 * edit, a general icon, a not-pass marker, delete and answer options. getLayoutId names the layout
 * holding those ids. Each cast throws ClassCastException if the layout puts a different widget
 * type behind that id.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class AuthorChapterHolder extends BaseItemHolder {
    public TextView chapterName;
    public ImageView editIcon;
    public ImageView icon;
    public ImageView notPassIcon;
    public ImageView deleteIcon;
    public ImageView answerOptionsIcon;

    @Override
    public void init() {
        chapterName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
        editIcon = (ImageView) itemView.findViewById(R.id.iv_edit);
        icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        notPassIcon = (ImageView) itemView.findViewById(R.id.iv_chapter_not_pass);
        deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
        answerOptionsIcon = (ImageView) itemView.findViewById(R.id.iv_answer_options);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_author_chapter_list_item;
    }
}
