/*
 * Fills each row of a list of sent red envelopes: the base adapter gets a new holder from
 * createItemHolder, and bindItem writes the row's title, claimed count, spent amount, creation
 * time and returned badge from the row's bean.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.module.bookcontent.model.SendRedEnvelopeRecordModel;
import com.brarelix.readbook.adapter.RedEnvelopeRecordViewHolder;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class SendRedEnvelopeRecordAdapter extends BaseAdapter<SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean, RedEnvelopeRecordViewHolder> {

    public SendRedEnvelopeRecordAdapter(List<SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean> items) {
        super(items);
    }

    @Override
    public RedEnvelopeRecordViewHolder createItemHolder(int viewType) {
        return new RedEnvelopeRecordViewHolder();
    }

    @Override
    public void bindItem(RedEnvelopeRecordViewHolder viewHolder, SendRedEnvelopeRecordModel.DataBean.RedEnvelopBean item, int position) {
        // Only types 1, 2 and 3 set a title; any other type leaves the title text as it was.
        if (item.type == 1) {
            viewHolder.title.setText("粉丝红包");
        } else if (item.type == 2) {
            viewHolder.title.setText("书评红包");
        } else if (item.type == 3) {
            viewHolder.title.setText("收藏红包");
        }
        // The claimed count is num minus rest_num, so num 10 and rest_num 4 shows "6/10个".
        viewHolder.subtitle.setText((item.num - item.rest_num) + "/" + item.num + "个");
        viewHolder.coinNum.setText("-" + item.total + "糖豆");
        viewHolder.date.setText(item.created_at);
        // Visibility is set in both branches, so the badge depends only on this item's is_return.
        if (item.is_return == 1) {
            viewHolder.returned.setVisibility(View.VISIBLE);
        } else {
            viewHolder.returned.setVisibility(View.GONE);
        }
    }
}
