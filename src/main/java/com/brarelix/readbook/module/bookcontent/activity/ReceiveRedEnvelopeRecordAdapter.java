/*
 * Binds received red envelope records to a single holder type, whatever the view type. Each row
 * gets the record's username as title, a label picked by type, the amount followed by a fixed
 * suffix, and the receive time string as given.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import com.brarelix.readbook.adapter.RedEnvelopeRecordHolder;
import com.brarelix.readbook.module.bookcontent.model.ReceiveRedEnvelopeRecordModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class ReceiveRedEnvelopeRecordAdapter extends BaseAdapter<ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean, RedEnvelopeRecordHolder> {

    public ReceiveRedEnvelopeRecordAdapter(List<ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean> items) {
        super(items);
    }

    @Override
    public RedEnvelopeRecordHolder createItemHolder(int viewType) {
        return new RedEnvelopeRecordHolder();
    }

    @Override
    public void bindItem(RedEnvelopeRecordHolder holder,
                                  ReceiveRedEnvelopeRecordModel.DataBean.RedEnvelopBean redEnvelopBean,
                                  int pos) {
        holder.title.setText(redEnvelopBean.username);
        // Types 1, 2 and 3 each have their own label; any other value leaves the subtitle text as
        // it was.
        if (redEnvelopBean.type == 1) {
            holder.subtitle.setText("粉丝红包");
        } else if (redEnvelopBean.type == 2) {
            holder.subtitle.setText("书评红包");
        } else if (redEnvelopBean.type == 3) {
            holder.subtitle.setText("收藏红包");
        }
        holder.coinNum.setText(redEnvelopBean.amount + "糖豆");
        holder.date.setText(redEnvelopBean.receive_at);
    }
}
