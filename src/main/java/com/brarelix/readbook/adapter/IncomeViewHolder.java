/*
 * Income list row. The layout never varies with viewType, and init stores the date, title, price
 * and type text views so an adapter can write each record into them.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class IncomeViewHolder extends BaseItemHolder {

    public TextView date;
    public TextView title;
    public TextView price;
    public TextView type;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_income;
    }

    @Override
    public void init() {
        date = itemView.findViewById(R.id.tv_date);
        title = itemView.findViewById(R.id.tv_title);
        price = itemView.findViewById(R.id.tv_price);
        type = itemView.findViewById(R.id.tv_type);
    }
}
