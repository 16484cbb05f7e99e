/*
 * Red envelope record row with title, subtitle, coin count, date and a returned marker. init
 * assigns all five from ids in one fixed layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RedEnvelopeRecordViewHolder extends BaseItemHolder {
    public TextView title;
    public TextView subtitle;
    public TextView coinNum;
    public TextView date;
    public TextView returned;


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_red_envelope_record;
    }

    @Override
    public void init() {
        title = itemView.findViewById(R.id.tv_title);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
        coinNum = itemView.findViewById(R.id.tv_coin_num);
        date = itemView.findViewById(R.id.tv_date);
        // The field name and the id differ (returned and tv_is_return), so search for both when
        // renaming either one.
        returned = itemView.findViewById(R.id.tv_is_return);
    }
}
