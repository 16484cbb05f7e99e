/*
 * Month ticket cell with a number text and its ConstraintLayout container, both found once in
 * init. The layout id never depends on viewType.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class MonthTicketViewHolder extends BaseItemHolder {
    public TextView num;
    public ConstraintLayout layout;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_month_ticket;
    }

    @Override
    public void init() {
        num = itemView.findViewById(R.id.tv_num);
        layout = itemView.findViewById(R.id.cl_layout);
    }
}
