/*
 * Shows each month-ticket option as its num text on a tile whose background marks whether the
 * option is selected. The look comes only from the model's selected flag, so a change to that flag
 * shows after the row is bound again.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.MonthTicketViewHolder;
import com.brarelix.readbook.module.bookcontent.model.MonthTicketModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class MonthTicketAdapter extends BaseAdapter<MonthTicketModel, MonthTicketViewHolder> {

    public MonthTicketAdapter(List<MonthTicketModel> data) {
        super(data);
    }

    @Override
    public MonthTicketViewHolder createItemHolder(int position) {
        return new MonthTicketViewHolder();
    }

    @Override
    public void bindItem(MonthTicketViewHolder holder, MonthTicketModel info, final int position) {

        holder.num.setText(info.num);
        // Both branches set a background, so a recycled tile never keeps the previous option's
        // look.
        if (!info.selected) {
            holder.layout.setBackgroundResource(R.drawable.bg_month_ticket_item);
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_month_ticket_item_hover);
        }
    }
}
