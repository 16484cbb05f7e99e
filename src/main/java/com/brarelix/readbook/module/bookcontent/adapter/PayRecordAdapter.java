/*
 * Shows a payment record row with the amount in yuan, the payment state, the time and, on success,
 * the gold credited. Only status 10 and 30 (shown as pending) and status 20 (shown as success)
 * fill in the text; any other status sets only the time.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.brarelix.readbook.adapter.PayRecordViewHolder;
import com.brarelix.readbook.model.PayRecordListModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.Date;
import java.util.List;

public class PayRecordAdapter extends BaseAdapter<PayRecordListModel.DataBean.PayRecordBean, PayRecordViewHolder> {

    public PayRecordAdapter(List<PayRecordListModel.DataBean.PayRecordBean> data) {
        super(data);
    }

    @Override
    public PayRecordViewHolder createItemHolder(int position) {
        return new PayRecordViewHolder();
    }

    @Override
    public void bindItem(PayRecordViewHolder holder, final PayRecordListModel.DataBean.PayRecordBean info, int position) {
        // order_amount is in cents: 1999 becomes 19.99 and 500 becomes 5.00.
        String orderAmount = String.format("%.2f", info.order_amount / 100.0);
        if (info.status == 10 || info.status == 30) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("充值 " + orderAmount + " 元 [微信][待支付]");
            // The colour span starts five characters before the end of the text and runs to the
            // end.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F95C72")),
                    ssb.length() - 5, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.content.setText(ssb);
            // Pending records show no credited amount.
            holder.num.setText("");
        } else if (info.status == 20) {
            // [20]成功
            SpannableStringBuilder ssb = new SpannableStringBuilder("充值 " + orderAmount + " 元 [微信][成功]");
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#72BE10")),
                    ssb.length() - 5, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.content.setText(ssb);
            holder.num.setText("+" + info.gold_amount);

        }
        // add_time is turned into a Date and printed to the second.
        Date date = DateUtils.toDate(info.add_time);
        holder.time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
    }
}
