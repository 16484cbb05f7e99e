/*
 * Binds bookshelf entries into grid cells, reading everything from the entry's novel bean: cover,
 * title, a finished tip or chapter count, a status label and an interactive-novel marker. Each
 * view it touches is set in both branches of its check, so a cell's state depends only on the
 * current item.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.adapter.BookShelfGridViewHolder;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class ShelfBookGridListAdapter extends BaseAdapter<BookShelfsModel.DataBeanX.DataBean, BookShelfGridViewHolder> {

    /**
     * Takes a raw List, so its elements must be the DataBean type that bindItem receives, or
     * binding fails with a cast error at runtime.
     */
    public ShelfBookGridListAdapter(List items) {
        super(items);
    }

    @Override
    public BookShelfGridViewHolder createItemHolder(int viewType) {
        return new BookShelfGridViewHolder();
    }

    @Override
    public void bindItem(BookShelfGridViewHolder viewHolder, BookShelfsModel.DataBeanX.DataBean item, int position) {
        // Adds a resize query for the cover's pixel width, 80dp converted to pixels, and rounds
        // the corners by 7dp converted to pixels.
        ImageLoader.loadRoundImage(context, item.novel.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0F), viewHolder.cover, ClickUtil.dp2px(7.0F));
        viewHolder.bookName.setText(item.novel.title);

        if (item.novel.is_end) {
            viewHolder.updateTip.setText(context.getResources().getString(R.string.already_book_finish));
        } else {
            viewHolder.updateTip.setText("更新至" + item.novel.chapter_count + "章");
        }

        // is_hot wins, so a hot book that also has is_show_update shows only the hottest label.
        if (item.novel.is_hot == 1) {
            viewHolder.status.setText(context.getString(R.string.hottest));
            viewHolder.status.setVisibility(View.VISIBLE);
        } else if (item.novel.is_show_update == 1) {
            viewHolder.status.setText(context.getString(R.string.update));
            viewHolder.status.setVisibility(View.VISIBLE);
        } else {
            viewHolder.status.setVisibility(View.GONE);
        }

        if (item.novel.type == 2) {
            viewHolder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.interactiveNovel.setVisibility(View.GONE);
        }
    }
}
