/*
 * Binds one red envelope record row: init finds the title, subtitle, coin count and date texts by
 * id in itemView, and getLayoutId returns the record item layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RedEnvelopeRecordHolder extends BaseItemHolder {
    public TextView title;
    public TextView subtitle;
    public TextView coinNum;
    public TextView date;

    @Override
    public void init() {
        title = (TextView) itemView.findViewById(R.id.tv_title);
        subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
        coinNum = (TextView) itemView.findViewById(R.id.tv_coin_num);
        date = (TextView) itemView.findViewById(R.id.tv_date);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_red_envelope_record;
    }
}
