/*
 * TodayNeedRead list row that pairs a cover and title with a tag flow layout, a description and a
 * label. One layout serves any viewType.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TodayNeedReadViewHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView desc;
    public TagFlowLayout tagLayout;
    public TextView interactiveNovel; // 互动小说

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_today_need_read_list_item;
    }

    @Override
    public void init() {
        cover = itemView.findViewById(R.id.iv_book);
        bookName = itemView.findViewById(R.id.tv_book_name);
        // The cast to TagFlowLayout happens on assignment, so tag_flowlayout must name that widget
        // class in the layout.
        tagLayout = itemView.findViewById(R.id.tag_flowlayout);
        desc = itemView.findViewById(R.id.tv_book_desc);
        interactiveNovel = itemView.findViewById(R.id.tv_interactive_novel);
    }

}
