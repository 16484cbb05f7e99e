/*
 * Binds one tag chip: init finds the label by the tv_choose_tag id, which ChooseTagHolder also
 * uses, inside this holder's own circle tag layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class CircleTagHolder extends BaseItemHolder {
    public TextView tagLabel;

    @Override
    public void init() {
        tagLabel = (TextView) itemView.findViewById(R.id.tv_choose_tag);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_choose_circle_tag;
    }
}
