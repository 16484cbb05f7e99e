/*
 * Binds one author search result: init finds the avatar and the author, writing count, word count
 * and sign-up tag texts in itemView, and getLayoutId returns the author result layout, ignoring
 * its argument.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class SearchAuthorHolder extends BaseItemHolder {
    public TextView author;
    public ImageView avatar;
    public TextView writingNum;
    public TextView wordNum;
    public TextView signUpTag;

    @Override
    public void init() {
        avatar = (ImageView) itemView.findViewById(R.id.iv_author);
        author = (TextView) itemView.findViewById(R.id.tv_author);
        writingNum = (TextView) itemView.findViewById(R.id.tv_writing_num);
        wordNum = (TextView) itemView.findViewById(R.id.tv_word_num);
        signUpTag = (TextView) itemView.findViewById(R.id.tv_sign_up_tag);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_search_author;
    }
}
