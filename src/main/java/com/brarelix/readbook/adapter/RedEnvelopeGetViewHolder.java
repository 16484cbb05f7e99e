/*
 * Row of the red envelope get list with avatar, nickname, date and coin views. All four are cached
 * in init from the fixed layout, and none is set before init runs.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RedEnvelopeGetViewHolder extends BaseItemHolder {
    public ImageView avatar;
    public TextView nickname;
    public TextView date;
    public TextView coin;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_get_red_envelope;
    }

    @Override
    public void init() {
        avatar = itemView.findViewById(R.id.iv_user);
        nickname = itemView.findViewById(R.id.tv_nickname);
        date = itemView.findViewById(R.id.tv_date);
        coin = itemView.findViewById(R.id.tv_coin);
    }
}
