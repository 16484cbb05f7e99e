/*
 * Lists red packets. Each row shows the sender's avatar and nickname, a label for the packet type,
 * and a status button. Status 0 gets the highlighted style with white text, and tapping it calls
 * onReceive. Any other status gets the grey style and a tap calls onRedPacketDetail. Both
 * callbacks go through the optional listener set with setListener.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.RedEnvelopeHolder;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

public class RedEnvelopeListAdapter extends BaseAdapter<RedPacketListModel.DataBean.RedPacketBean, RedEnvelopeHolder> {

    private OnRedEnvelopeActionListener listener;

    public RedEnvelopeListAdapter(List<RedPacketListModel.DataBean.RedPacketBean> models) {
        super(models);
    }

    @Override
    public RedEnvelopeHolder createItemHolder(int position) {
        return new RedEnvelopeHolder();
    }

    @Override
    public void bindItem(RedEnvelopeHolder holder, final RedPacketListModel.DataBean.RedPacketBean item, int position) {
        ImageLoader.loadCircleImage(context, item.user.head_pic_url, holder.userAvatar);
        holder.bookName.setText(item.user.nickname);

        // Types 1, 2 and 3 select the fan, book review and collection labels. Any other type sets
        // no text, so the view keeps whatever text it last had.
        if (item.type == 1) {
            holder.action.setText("粉丝红包");
        } else if (item.type == 2) {
            holder.action.setText("书评红包");
        } else if (item.type == 3) {
            holder.action.setText("收藏红包");
        }

        // Status 1 means all packets have been claimed, 2 means expired and 3 means already
        // claimed; all three share the grey style. Status values outside 0 to 3 leave the button's
        // text and style as they were.
        if (item.status == 0) {
            holder.statusButton.setText("领取");
            holder.statusButton.setBackgroundResource(R.drawable.bg_button_corners_20);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.white));
        } else if (item.status == 1) {
            holder.statusButton.setText("已领完");
            holder.statusButton.setBackgroundResource(R.drawable.bg_color_f2f2f2_corners_20);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (item.status == 2) {
            holder.statusButton.setText("已失效");
            holder.statusButton.setBackgroundResource(R.drawable.bg_color_f2f2f2_corners_20);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.color_999999));

        } else if (item.status == 3) {
            holder.statusButton.setText("已领取");
            holder.statusButton.setBackgroundResource(R.drawable.bg_color_f2f2f2_corners_20);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        ViewClickHelper.setOnClickListener(holder.statusButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads item.status when the tap happens, not when the row was bound.
                // If the same item object's status changes, a tap follows the new value even
                // before the row is bound again.
                if (item.status == 0) {
                    if (listener != null) {
                        listener.onReceive(item);
                    }
                } else {
                    if (listener != null) {
                        listener.onRedPacketDetail(item);
                    }
                }
            }
        });

    }

    public void setListener(OnRedEnvelopeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Claimable packets go to onReceive, and every other status goes to onRedPacketDetail.
     */
    public interface OnRedEnvelopeActionListener {
        void onReceive(RedPacketListModel.DataBean.RedPacketBean redPacketBean);

        void onRedPacketDetail(RedPacketListModel.DataBean.RedPacketBean redPacketBean);
    }
}
