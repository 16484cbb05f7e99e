/*
 * Shows red packets as cards grouped by novel. Each card has the novel's cover and name, the
 * packet count, the sender's avatar and nickname, an icon for the packet type and a status button.
 * The button follows the same rule as the plain red packet list: status 0 is claimable and calls
 * onReceive, and every other status calls onRedPacketDetail. Tapping the card itself calls
 * onItemClick. All three callbacks go through one optional listener.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.RedEnvelopeSquareHolder;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

public class RedEnvelopeSquareAdapter extends BaseAdapter<RedPacketListModel.DataBean.RedPacketBean, RedEnvelopeSquareHolder> {

    private OnRedEnvelopeSquareActionListener listener;

    public RedEnvelopeSquareAdapter(List<RedPacketListModel.DataBean.RedPacketBean> models) {
        super(models);
    }

    @Override
    public RedEnvelopeSquareHolder createItemHolder(int position) {
        return new RedEnvelopeSquareHolder();
    }

    @Override
    public void bindItem(RedEnvelopeSquareHolder holder, final RedPacketListModel.DataBean.RedPacketBean item, int position) {
        // The novel cover URL gets a resize query for width ClickUtil.dp2px(80.0f) and is drawn
        // with a corner radius of ClickUtil.dp2px(7.0f).
        ImageLoader.loadRoundImage(context, item.novel_cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0f),
                holder.cover, ClickUtil.dp2px(7.0f));
        holder.bookName.setText(item.novel_name);
        // For example, a num of 3 is shown as "3个红包".
        holder.redEnvelopeNum.setText(item.num + "个红包");

        ImageLoader.loadCircleImage(context, item.user.head_pic_url, holder.userAvatar);
        holder.nickname.setText(item.user.nickname);

        // Types 1, 2 and 3 pick the fan, book comment and collection icons. Any other type leaves
        // the icon from the holder's previous use.
        if (item.type == 1) {
            holder.redTypeIcon.setImageResource(R.mipmap.ic_fans_red);
        } else if (item.type == 2) {
            holder.redTypeIcon.setImageResource(R.mipmap.ic_book_comment_red);
        } else if (item.type == 3) {
            holder.redTypeIcon.setImageResource(R.mipmap.ic_book_collect_red);
        }

        // Status 0 gets the highlighted button. Statuses 1 (all claimed), 2 (expired) and 3
        // (claimed) get the grey style. Any other value leaves the button unchanged.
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
                // Decides by item.status at tap time, so a status change made on the same object
                // takes effect without rebinding.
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

        // The card's listener is registered separately from the status button's and always reports
        // the item itself, whatever its status.
        ViewClickHelper.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

    }

    public void setListener(OnRedEnvelopeSquareActionListener listener) {
        this.listener = listener;
    }

    /**
     * onReceive and onRedPacketDetail come from the status button, and onItemClick comes from the
     * card.
     */
    public interface OnRedEnvelopeSquareActionListener {
        void onReceive(RedPacketListModel.DataBean.RedPacketBean redPacketBean);

        void onRedPacketDetail(RedPacketListModel.DataBean.RedPacketBean redPacketBean);

        void onItemClick(RedPacketListModel.DataBean.RedPacketBean redPacketBean);
    }
}
