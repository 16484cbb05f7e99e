/*
 * Binds one book row in a category list: init pulls the cover, the name, description, author and
 * label texts, and the tag container out of itemView by id, and getLayoutId supplies the layout
 * those ids belong to.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class CategoryTypeHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView bookDesc;
    public TextView author;
    public TextView label;
    public RelativeLayout tagLayout;

    @Override
    public void init() {
        cover = (ImageView) itemView.findViewById(R.id.iv_book);
        bookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        bookDesc = (TextView) itemView.findViewById(R.id.tv_book_desc);
        author = (TextView) itemView.findViewById(R.id.tv_author);
        label = (TextView) itemView.findViewById(R.id.tv_label);
        // The cast fails with ClassCastException unless the view at rl_tag is a RelativeLayout.
        tagLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tag);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.categorie_type_list_item;
    }
}
