/*
 * Binds bookshelf entries into selectable grid cells for picking books, keeping each book's
 * selection in its novel's chooseItem flag rather than in the views. Checkbox changes and cell
 * taps write that flag, and selectAll and deselectAll rewrite it for every entry and then redraw.
 * getSelectedIds reads the flags back as a comma-joined list of novel_id values in list order.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.adapter.BookShelfCheckboxViewHolder;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class ShelfBookWithCheckBoxGridListAdapter extends BaseAdapter<BookShelfsModel.DataBeanX.DataBean, BookShelfCheckboxViewHolder> {

    public ShelfBookWithCheckBoxGridListAdapter(List<BookShelfsModel.DataBeanX.DataBean> items) {
        super(items);
    }

    /**
     * Redraws the whole grid after the list is replaced; appendBooks adds no notify call of its
     * own.
     */
    @Override
    public void setItems(List<BookShelfsModel.DataBeanX.DataBean> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    public void appendBooks(List<BookShelfsModel.DataBeanX.DataBean> items) {
        super.addItems(items);
    }


    @Override
    public BookShelfCheckboxViewHolder createItemHolder(int viewType) {
        return new BookShelfCheckboxViewHolder();
    }

    public String getSelectedIds() {
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).novel.chooseItem) {
                // The separator goes before every id except the first, so chosen ids 5 and 9 give
                // "5,9", and no chosen ids give an empty string.
                if (TextUtils.isEmpty(selectedIds.toString())) {
                    selectedIds.append(items.get(i).novel_id);
                } else {
                    selectedIds.append(",");
                    selectedIds.append(items.get(i).novel_id);
                }
            }
        }

        return selectedIds.toString();
    }

    /**
     * Changes only the flags; callers that need the grid redrawn use selectAll or deselectAll.
     */
    public void setAllChosen(boolean chosen) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).novel.chooseItem = chosen;
        }
    }

    @Override
    public void bindItem(BookShelfCheckboxViewHolder viewHolder, BookShelfsModel.DataBeanX.DataBean item, int position) {
        ImageLoader.loadRoundImage(context, item.novel.cover, viewHolder.cover, ClickUtil.dp2px(2.0F));
        viewHolder.bookName.setText(item.novel.title);
        if (item.novel.is_end) {
            viewHolder.updateTip.setText(context.getResources().getString(R.string.already_book_finish));
        } else {
            viewHolder.updateTip.setText("更新至" + item.novel.chapter_count + "章");
        }

        // The listener is detached first so that setChecked cannot fire a listener left from an
        // earlier bind of this holder and write this state into that earlier item.
        viewHolder.checkBox.setOnCheckedChangeListener(null);

        viewHolder.checkBox.setChecked(item.novel.chooseItem);

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.novel.chooseItem = isChecked;
            }
        });

        // A tap anywhere on the cell flips both the checkbox and the flag to the opposite of the
        // box's current state.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.checkBox.isChecked()) {
                    viewHolder.checkBox.setChecked(false);
                    item.novel.chooseItem = false;
                } else {
                    viewHolder.checkBox.setChecked(true);
                    item.novel.chooseItem = true;
                }
            }
        });
    }

    public void selectAll() {
        setAllChosen(true);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        setAllChosen(false);
        notifyDataSetChanged();
    }
}
