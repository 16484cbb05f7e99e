/*
 * Binds one selectable tag item: init finds the ConstraintLayout container and its tag label in
 * itemView, and getLayoutId returns the tag item layout whatever its argument.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class ChooseTagHolder extends BaseItemHolder {
    public ConstraintLayout container;
    public TextView tagLabel;

    @Override
    public void init() {
        container = (ConstraintLayout) itemView.findViewById(R.id.cl_choose_tag);
        tagLabel = (TextView) itemView.findViewById(R.id.tv_choose_tag);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.choose_tag_item;
    }
}
