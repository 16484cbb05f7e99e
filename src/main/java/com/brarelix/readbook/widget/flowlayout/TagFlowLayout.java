package com.brarelix.readbook.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} whose tags come from a {@link TagFlowAdapter}. A tap on a tag toggles it in
 * the layout's selection and reports the selection to the OnSelectListener, then reports the tap
 * to the OnTagClickListener and to the adapter's own tag click listener. Rebuilding the tags
 * clears the selection.
 */
public class TagFlowLayout extends FlowLayout {
    private TagFlowAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagFlowAdapter adapter) {
        this.adapter = adapter;
        // Attached before building so that later setData calls reach this layout.
        adapter.attach(this);
        onDataChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void onDataChanged() {
        // Old tags and the selection are dropped together, since positions now refer to the new
        // items.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each view's listener keeps the position it was built with.
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagTapped(View tagView, int position) {
        // remove returns false when the position is absent, so this toggles it.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        if (onSelectListener != null) {
            // The listener gets a copy, so keeping or changing it leaves the selection untouched.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
        // The adapter's listener runs last, after the select listener and the layout's click
        // listener.
        adapter.performTagClick(position);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
