/*
 * Shelf grid cell without a checkbox. The layout is fixed whatever the viewType, and init fills
 * five public view fields that the binding code reads later.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class BookShelfGridViewHolder extends BaseItemHolder {
    public TextView bookName;
    public TextView updateTip;
    public TextView status;
    public TextView interactiveNovel; // 互动小说
    public ImageView cover;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.book_shelf_grid_list_item;
    }

    @Override
    public void init() {
        bookName = itemView.findViewById(R.id.tv_book_name);
        updateTip = itemView.findViewById(R.id.tv_book_update_tip);
        cover = itemView.findViewById(R.id.iv_book);
        status = itemView.findViewById(R.id.tv_book_status);
        // This is looked up on the same item view as the others. If the layout lacks this id, the
        // field stays null and must be checked before use.
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
