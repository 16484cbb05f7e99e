/*
 * Binds one day entry: init finds the award and date texts and the already-signed icon in
 * itemView, and getLayoutId returns the day layout. The date field is read from the id tv_data.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class DaySignHolder extends BaseItemHolder {
    public TextView date;
    public TextView award;
    public ImageView alreadySignIcon;

    @Override
    public void init() {
        award = (TextView) itemView.findViewById(R.id.tv_award);
        date = (TextView) itemView.findViewById(R.id.tv_data);
        alreadySignIcon = (ImageView) itemView.findViewById(R.id.iv_already_sign);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_day_sign;
    }
}
