/*
 * Lists author income orders, each with a type label, a title, a month-day date and an amount.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.adapter.IncomeViewHolder;
import com.brarelix.readbook.module.bookcontent.model.OrderIndexModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.Date;
import java.util.List;

/**
 * 收入列表
 */

public class IncomeListAdapter extends BaseAdapter<OrderIndexModel.DataBean.OrdersBean.OrderBean, IncomeViewHolder> {

    public IncomeListAdapter(List<OrderIndexModel.DataBean.OrdersBean.OrderBean> dataList) {
        super(dataList);
    }

    @Override
    public IncomeViewHolder createItemHolder(int viewType) {
        return new IncomeViewHolder();
    }

    @Override
    public void bindItem(IncomeViewHolder holder, OrderIndexModel.DataBean.OrdersBean.OrderBean item, int position) {
        //订单类型 1=>章节订阅 5=>打赏
        if (item.type == 1) {
            holder.type.setText("章节订阅");
        } else if (item.type == 5) {
            holder.type.setText("打赏");
        }
        holder.title.setText(item.title);
        // start_at is completed with a 00:00:00 time before parsing, and the result is shown with
        // the pattern MM-dd, so only month and day appear.
        Date date = DateUtils.parseDate(item.start_at + " 00:00:00");
        holder.date.setText(DateUtils.formatDate(date,"MM-dd"));
        // money is shown exactly as received, with no formatting or unit added.
        holder.price.setText(item.money);
    }
}
