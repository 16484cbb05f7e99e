/*
 * Binds one gift reward cell: init finds the gift image and its copy, the name, price and send
 * texts and the ConstraintLayout wrapper in itemView, and getLayoutId returns the reward item
 * layout, ignoring its argument.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RewardHolder extends BaseItemHolder {
    public ImageView gift;
    public TextView name;
    public TextView price;
    public ConstraintLayout layout;
    public ImageView giftCopy;
    public TextView send;

    @Override
    public void init() {
        gift = (ImageView) itemView.findViewById(R.id.iv_gift);
        name = (TextView) itemView.findViewById(R.id.tv_name);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        layout = (ConstraintLayout) itemView.findViewById(R.id.cl_layout);
        giftCopy = (ImageView) itemView.findViewById(R.id.iv_gift_copy);
        send = (TextView) itemView.findViewById(R.id.tv_send);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_reward;
    }
}
