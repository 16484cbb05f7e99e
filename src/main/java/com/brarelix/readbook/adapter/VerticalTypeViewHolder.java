/*
 * Vertical type list row with a type text, its RelativeLayout container and a hover view. init
 * finds all three once on the fixed layout.
 */
package com.brarelix.readbook.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class VerticalTypeViewHolder extends BaseItemHolder {

    public TextView type;
    public RelativeLayout layout;
    public View hoverView;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_vertical_type_list_item;
    }

    @Override
    public void init() {
        type = itemView.findViewById(R.id.tv_type);
        layout = itemView.findViewById(R.id.rl_layout);
        // hoverView is a plain View, so no cast can fail for this id.
        hoverView = itemView.findViewById(R.id.view_hover);
    }

}
