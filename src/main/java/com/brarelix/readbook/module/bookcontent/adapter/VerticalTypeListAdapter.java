/*
 * Binds category type entries to VerticalTypeViewHolder rows, marking the entry whose hover flag
 * is set as the current one.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.VerticalTypeViewHolder;
import com.brarelix.readbook.module.bookcontent.model.VerticalTypeModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class VerticalTypeListAdapter extends BaseAdapter<VerticalTypeModel, VerticalTypeViewHolder> {

    public VerticalTypeListAdapter(List items) {
        super(items);
    }

    @Override
    public VerticalTypeViewHolder createItemHolder(int i) {
        return new VerticalTypeViewHolder();
    }

    @Override
    public void bindItem(VerticalTypeViewHolder holder, VerticalTypeModel verticalTypeModel, int position) {
        holder.type.setText(verticalTypeModel.typeNmae);
        // A hovered row gets a white background, a visible indicator and pink text; any other row
        // gets a grey background, a hidden indicator and grey text. Both branches set all three,
        // so recycled rows do not carry over the highlight.
        if (verticalTypeModel.hover) {
            holder.layout.setBackgroundResource(R.color.white);
            holder.hoverView.setVisibility(View.VISIBLE);
            holder.type.setTextColor(context.getResources().getColor(R.color.pink_color_1));
        } else {
            holder.layout.setBackgroundResource(R.color.text_grey_2);
            holder.hoverView.setVisibility(View.GONE);
            holder.type.setTextColor(context.getResources().getColor(R.color.grey_def_1));
        }
    }
}
