/*
 * Post holder that shows its images in a nested RecyclerView, looked up after the base fields,
 * instead of using fixed image slots.
 */
package com.brarelix.readbook.dynamic.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;

public class MultiItemHolder extends DynamicBaseHolder {
    public RecyclerView recyclerImg;

    @Override
    public void init() {
        super.init();
        recyclerImg = itemView.findViewById(R.id.recycler_img);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dynamic_adapter_item_mutil;
    }
}
