/*
 * Binds each category or ranked book entry to a row showing its title, rounded cover, description,
 * first tag and author line with a finished or ongoing status. Clicks on the tag area and on the
 * whole row go to an optional OnCategoryActionListener set through setListener. With no listener
 * set, taps do nothing. Tag clicks pass the first tag's id and name, and row clicks pass the
 * position captured when the row was bound.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.CategoryTypeHolder;
import com.brarelix.readbook.module.bookcontent.model.RankTypeListModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 类别列表适配器
 */

public class CategorieTypeListAdapter extends BaseAdapter<RankTypeListModel.DataBean, CategoryTypeHolder> {
    /**
     * Null until setListener is called; the click handlers read it at tap time, so a listener set
     * after binding still receives later taps.
     */
    private OnCategoryActionListener listener;

    public CategorieTypeListAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public CategoryTypeHolder createItemHolder(int viewType) {
        return new CategoryTypeHolder();
    }

    @Override
    public void bindItem(CategoryTypeHolder holder, final RankTypeListModel.DataBean item, final int position) {
        holder.bookName.setText(item.title);
        ImageLoader.loadRoundCornerImage(context, item.cover, holder.cover, ClickUtil.dp2px(7f));
        holder.bookDesc.setText(item.desc);
        // Only the first tag is shown. A null or empty tag list clears the label and hides the tag
        // area, so the tag click handler below, which reads tags.get(0), is only reachable while a
        // tag exists.
        if (item.tags != null && item.tags.size() > 0) {
            holder.label.setText(item.tags.get(0).name);
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.label.setText("");
            holder.tagLayout.setVisibility(View.GONE);
        }

        // The status comes from string resources and follows the author name, a middle dot and a
        // space; is_end true picks the finished string, false the ongoing one.
        if (item.is_end) {
            holder.author.setText(item.author_name + "\u00B7 " + context.getString(R.string.book_finish));
        } else {
            holder.author.setText(item.author_name + "\u00B7 " + context.getString(R.string.book_is_go_on));
        }

        holder.tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(item.tags.get(0).id, item.tags.get(0).name);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }


    public void setListener(OnCategoryActionListener listener) {
        this.listener = listener;
    }

    public interface OnCategoryActionListener {
        void onTagClick(int tagID, String tagName);

        void onItemClick(int position);
    }
}
