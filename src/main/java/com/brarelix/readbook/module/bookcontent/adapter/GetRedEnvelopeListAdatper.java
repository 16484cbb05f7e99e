/*
 * Lists who received a red packet; each record shows the nickname, the amount with a unit word,
 * the formatted receive time and the avatar. The signed-in user's own record is highlighted with
 * pink nickname and amount colours. The match is found by comparing the record's user id with the
 * current user id.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.RedEnvelopeGetViewHolder;
import com.brarelix.readbook.module.bookcontent.model.RedPacketReceivesModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 领取到的红包列表适配
 */

public class GetRedEnvelopeListAdatper extends BaseAdapter<RedPacketReceivesModel.DataBean.RecordsBean, RedEnvelopeGetViewHolder> {

    public GetRedEnvelopeListAdatper(List<RedPacketReceivesModel.DataBean.RecordsBean> dataList) {
        super(dataList);
    }

    @Override
    public RedEnvelopeGetViewHolder createItemHolder(int viewType) {
        return new RedEnvelopeGetViewHolder();
    }

    @Override
    public void bindItem(RedEnvelopeGetViewHolder holder, RedPacketReceivesModel.DataBean.RecordsBean item, int position) {
        //本人的区分显示
        if (item.user_info.user_id.equals(ClickUtil.getUserId())) {
            holder.nickname.setTextColor(context.getResources().getColor(R.color.color_FD7896));
            holder.coin.setTextColor(context.getResources().getColor(R.color.color_FD7896));
        } else {
            holder.nickname.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.coin.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        holder.nickname.setText(item.user_info.nickname);
        // The amount is concatenated as it arrives, followed by the unit word "糖豆".
        holder.coin.setText(item.amount + "糖豆");
        holder.date.setText(DateUtils.formatDateString(item.receive_at));
        ImageLoader.loadAvatar(context, item.user_info.head_pic_url, holder.avatar);
    }
}
