package com.calnelor.baselib.adapter;

/**
 * Told which row of a BaseAdapter was tapped: its item and its position.
 */
public interface OnItemClickListener<T> {
    /**
     * item is null for a row past the adapter's list.
     */
    void onItemClick(T item, int position);
}
