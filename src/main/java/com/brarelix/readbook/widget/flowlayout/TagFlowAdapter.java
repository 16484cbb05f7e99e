package com.brarelix.readbook.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a {@link TagFlowLayout}: one view per item, made by getView. A change
 * of the items (setData, notifyDataChanged) makes the layout build its views again.
 */
public abstract class TagFlowAdapter<T> {
    private List<T> data;
    private OnTagClickListener onTagClickListener;
    private TagFlowLayout layout;

    public TagFlowAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        // With no data the adapter counts zero tags, so the layout builds nothing.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        // The layout asks only for positions below getCount.
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setData(List<T> data) {
        this.data = data;
        // When attached, this rebuilds the tags at once and clears the layout's selection.
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.onDataChanged();
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * Set by TagFlowLayout.setAdapter; until then, data changes reach no layout.
     */
    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    void performTagClick(int position) {
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(position);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
