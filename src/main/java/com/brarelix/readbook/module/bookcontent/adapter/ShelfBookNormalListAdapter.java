/*
 * Binds bookshelf entries into list rows and sends taps to an optional ActionListener. Each row
 * shows author and read progress, the newest chapter or a finished tip, a status label and an
 * interactive marker. A row tap reports the bound position, and a tap on the more icon reports the
 * entry's novel_id after a fast-click check. With no listener set, both taps do nothing.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.adapter.ShelfBookNormalViewHolder;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.text.NumberFormat;
import java.util.List;

public class ShelfBookNormalListAdapter extends BaseAdapter<BookShelfsModel.DataBeanX.DataBean, ShelfBookNormalViewHolder> {

    private ActionListener listener;

    public ShelfBookNormalListAdapter(List items) {
        super(items);
    }

    @Override
    public ShelfBookNormalViewHolder createItemHolder(int viewType) {
        return new ShelfBookNormalViewHolder();
    }

    @Override
    public void bindItem(ShelfBookNormalViewHolder viewHolder, BookShelfsModel.DataBeanX.DataBean item, int position) {
        viewHolder.bookName.setText(item.novel.title);
        ImageLoader.loadRoundImage(context, item.novel.cover, viewHolder.cover, ClickUtil.dp2px(7.0F));
        // A read_time of 0 counts as never read, so the row shows 0% and no division runs.
        if (item.novel.read_time == 0) {
            viewHolder.desc.setText(item.novel.author_name + " | 已阅读0%");
        } else {
            // Progress is read_order over chapter_count as a percentage with at most one decimal,
            // in the default locale's format; 7 of 30 chapters gives 23.3. Because the division is
            // on floats, a chapter_count of 0 formats as infinity or NaN and does not throw.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(1);
            String result = numberFormat.format((float) item.novel.read_order / (float) item.novel.chapter_count * 100);

            viewHolder.desc.setText(item.novel.author_name + " | 已阅读" + result + "%");
        }

        if (item.novel.is_end) {
            viewHolder.updateTip.setText(context.getResources().getString(R.string.already_book_finish));
        } else {
            // Unfinished books show newest_chapter's name, so newest_chapter must be non-null for
            // them.
            viewHolder.updateTip.setText(item.newest_chapter.name);
        }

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

        // Listeners are set again on every bind so they capture the current item and position.
        viewHolder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat tap on the icon is dropped before the listener sees it.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onNovelClick(item.novel_id);
                }
            }
        });

        // The tap on a book is debounced by the listener (the shelf), as in the grid; a check
        // here too would take the same tap for a repeat and drop it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Can be set before or after binding, because the click handlers read the field only when
     * tapped.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two tap targets; onNovelClick receives the entry's novel_id, not its
     * position.
     */
    public interface ActionListener {
        void onItemClick(int position);

        void onNovelClick(String id);
    }
}
