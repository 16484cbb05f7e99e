package com.calnelor.baselib.adapter;

import android.view.View;

/**
 * The views of one row of a BaseAdapter: the adapter inflates getLayoutId(viewType) into itemView,
 * then init finds the row's views in it.
 */
public abstract class BaseItemHolder {
    /**
     * This is null until BaseAdapter inflates the row, which it always does before calling init.
     */
    public View itemView;

    public abstract int getLayoutId(int viewType);

    public abstract void init();
}
