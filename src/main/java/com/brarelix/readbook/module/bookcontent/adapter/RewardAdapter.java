/*
 * Lists gifts that can be sent as a reward. Each row shows the gift image, its name and its price
 * followed by "糖豆". Items flagged selected also show an extra layout holding a second copy of the
 * gift image. Tapping send passes the item and its position to OnRewardSelectListener. The adapter
 * never changes the selected flag itself.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.RewardHolder;
import com.brarelix.readbook.module.bookcontent.model.RewardListModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

public class RewardAdapter extends BaseAdapter<RewardListModel.DataBean, RewardHolder> {

    private OnRewardSelectListener listener;

    public RewardAdapter(List<RewardListModel.DataBean> models) {
        super(models);
    }

    @Override
    public RewardHolder createItemHolder(int position) {
        return new RewardHolder();
    }

    @Override
    public void bindItem(RewardHolder holder, final RewardListModel.DataBean item, int position) {
        ImageLoader.loadImage(context, item.image, holder.gift);
        holder.name.setText(item.name);
        holder.price.setText(item.price + "糖豆");

        // When the item is not selected, giftCopy is reset to R.drawable.tran so it does not keep
        // another gift's image.
        if (item.selected) {
            ImageLoader.loadImage(context, item.image, holder.giftCopy);
            holder.layout.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.GONE);
            holder.giftCopy.setImageResource(R.drawable.tran);
        }

        ViewClickHelper.setOnClickListener(holder.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.onRewardSelected(item, position);
                }
            }
        });

    }

    public void setListener(OnRewardSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRewardSelectListener {
        void onRewardSelected(RewardListModel.DataBean item, int position);
    }

}
