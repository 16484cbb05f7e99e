/*
 * Binds one cell of a book shelf grid with check boxes: init finds the book name, cover image,
 * check box and surrounding item layout inside itemView, and getLayoutId returns the grid item
 * layout regardless of its argument.
 */
package com.brarelix.readbook.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class BookShelfCheckHolder extends BaseItemHolder {
    public TextView bookName;
    public ImageView cover;
    public CheckBox checkBox;
    public LinearLayout itemLayout;

    @Override
    public void init() {
        bookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        cover = (ImageView) itemView.findViewById(R.id.iv_book);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.book_shelf_with_checkbox_grid_list_item;
    }
}
