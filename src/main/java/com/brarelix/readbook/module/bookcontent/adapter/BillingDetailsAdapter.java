/*
 * Binds billing history rows, labelling each as recharge, gain or spend and showing its remark,
 * time and signed gold amount.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.BillingDetailHolder;
import com.brarelix.readbook.module.bookcontent.model.BillingDetailsModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.Date;
import java.util.List;

public class BillingDetailsAdapter extends BaseAdapter<BillingDetailsModel.DataBean.BillingDetailBean, BillingDetailHolder> {
    public BillingDetailsAdapter(List<BillingDetailsModel.DataBean.BillingDetailBean> dataList) {
        super(dataList);
    }

    @Override
    public BillingDetailHolder createItemHolder(int viewType) {
        return new BillingDetailHolder();
    }

    @Override
    public void bindItem(BillingDetailHolder holder, BillingDetailsModel.DataBean.BillingDetailBean data, int position) {
        // source_type 1 is always labelled recharge whatever the amount. Otherwise a positive
        // gold_num means gain, and zero or negative means spend, so a non-recharge row with 0
        // shows "消费".
        if (data.source_type == 1) {
            holder.status.setText("充值");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_72BE10));
            holder.status.setBackgroundResource(R.drawable.bg_billing_status_recharge);
        } else if (data.gold_num > 0) {
            holder.status.setText("获得");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_FF8B52));
            holder.status.setBackgroundResource(R.drawable.bg_billing_status_receive);
        } else {
            holder.status.setText("消费");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_f95c72));
            holder.status.setBackgroundResource(R.drawable.bg_billing_status_consume);
        }
        holder.content.setText(data.remark);
        // add_time goes through DateUtils.toDate and is shown to the second.
        Date date = DateUtils.toDate(data.add_time);
        holder.time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        // Only positive amounts get an explicit plus: 50 shows "+50". Negatives keep their own
        // minus, so -20 shows "-20", and 0 shows "0".
        if (data.gold_num > 0) {
            holder.num.setText("+" + data.gold_num);
        } else {
            holder.num.setText(String.valueOf(data.gold_num));
        }
    }
}
