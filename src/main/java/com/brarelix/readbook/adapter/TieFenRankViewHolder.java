/*
 * TieFen rank row with index, name and score texts and an avatar. All four are looked up by id in
 * init on one fixed layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TieFenRankViewHolder extends BaseItemHolder{
    public TextView index, name, score;
    public ImageView avatar;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tie_fen_rank_item;
    }

    @Override
    public void init() {
        index = itemView.findViewById(R.id.tv_index);
        name = itemView.findViewById(R.id.tv_name);
        score = itemView.findViewById(R.id.tv_score);
        avatar = itemView.findViewById(R.id.iv_head);
    }
}
