/*
 * Shows recommended novels in a grid with a checkbox on each cell. The selection is stored in each
 * NovelModel's chooseItem flag, and both the checkbox and a tap on the cell update it.
 * getSelectedIds reads those flags back across all items. setItems replaces the data and refreshes
 * the whole grid.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.brarelix.readbook.adapter.BookShelfCheckHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class RecmdNovelWithCheckBoxGridListAdapter extends BaseAdapter<NovelModel, BookShelfCheckHolder> {

    public RecmdNovelWithCheckBoxGridListAdapter(List<NovelModel> models) {
        super(models);
    }

    @Override
    public void setItems(List<NovelModel> items) {
        super.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public BookShelfCheckHolder createItemHolder(int position) {
        return new BookShelfCheckHolder();
    }

    /**
     * Joins the novel_id of every chosen item with commas. For example, chosen ids 12 and 34 give
     * "12,34". It returns "" when nothing is chosen. A comma goes in only when the builder already
     * holds text, so it never leads the string.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).chooseItem) {
                if (TextUtils.isEmpty(ids.toString())) {
                    ids.append(items.get(i).novel_id);
                } else {
                    ids.append(",");
                    ids.append(items.get(i).novel_id);
                }
            }
        }
        return ids.toString();
    }

    @Override
    public void bindItem(BookShelfCheckHolder holder, final NovelModel model, final int position) {
        ImageLoader.loadRoundImage(context, model.cover, holder.cover, ClickUtil.dp2px(7.0f));

        holder.bookName.setText(model.title);

        // Removes the listener left over from an earlier bind before calling setChecked. Otherwise
        // that old listener, which captured a different model, would fire and copy this item's
        // state into the wrong model.
        holder.checkBox.setOnCheckedChangeListener(null);

        holder.checkBox.setChecked(model.chooseItem);

        // Keeps the flag in step with direct taps on the checkbox.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.chooseItem = isChecked;
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked also triggers the listener above, which writes chooseItem, so the
                // explicit assignment sets the same value again.
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                    model.chooseItem = false;
                } else {
                    holder.checkBox.setChecked(true);
                    model.chooseItem = true;
                }

            }
        });

    }
}
