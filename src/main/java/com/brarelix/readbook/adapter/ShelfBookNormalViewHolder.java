/*
 * List-style shelf row with name, description, update note, status, label, cover and a more icon.
 * The layout is fixed for every viewType, and init takes all seven fields from the inflated item
 * view. If an id is missing from the layout, its field stays null, so binding code would fail when
 * it first touches that view.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class ShelfBookNormalViewHolder extends BaseItemHolder {
    public TextView bookName;
    public TextView desc;
    public TextView updateTip;
    public TextView status;
    public TextView interactiveNovel; // 互动小说
    public ImageView cover;
    public ImageView moreIcon;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_shelf_book_normal_list_item;
    }

    @Override
    public void init() {
        bookName = itemView.findViewById(R.id.tv_book_name);
        cover = itemView.findViewById(R.id.iv_book);
        desc = itemView.findViewById(R.id.tv_book_desc);
        updateTip = itemView.findViewById(R.id.tv_book_update_tip);
        status = itemView.findViewById(R.id.tv_book_status);
        moreIcon = itemView.findViewById(R.id.iv_more);
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
