/*
 * Minimal holder that looks up one ImageView from the simple photo layout, with the same layout
 * returned for any view type.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class SimplePhotoHolder extends BaseItemHolder {
    public ImageView photo;


    @Override
    public void init() {
        photo = itemView.findViewById(R.id.iv_photo);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.simple_photo_item;
    }
}
