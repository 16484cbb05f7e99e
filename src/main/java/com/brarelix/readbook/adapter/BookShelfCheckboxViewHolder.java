/*
 * Shelf grid cell with a selection checkbox. getLayoutId names the same layout whatever the view
 * type, and init stores the name, update note, cover, checkbox and the whole item container in
 * public fields for the adapter to fill.
 */
package com.brarelix.readbook.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class BookShelfCheckboxViewHolder extends BaseItemHolder {
    public TextView bookName;
    public TextView updateTip;
    public ImageView cover;
    public CheckBox checkBox;
    public LinearLayout itemLayout;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.book_shelf_with_checkbox_grid_list_item_more;
    }

    @Override
    public void init() {
        // findViewById returns null when an id is missing from the layout, so each field depends
        // on the XML keeping these ids.
        bookName = itemView.findViewById(R.id.tv_book_name);
        updateTip = itemView.findViewById(R.id.tv_book_update_tip);
        cover = itemView.findViewById(R.id.iv_book);
        checkBox = itemView.findViewById(R.id.cb_check);
        itemLayout = itemView.findViewById(R.id.ll_item_layout);
    }

}
