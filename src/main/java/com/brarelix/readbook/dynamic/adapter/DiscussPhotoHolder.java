/*
 * Item holder for a photo cell: init looks up the image and the layout around it in itemView, and
 * every view type gets the same layout.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class DiscussPhotoHolder extends BaseItemHolder {
    public ImageView photo;
    public RelativeLayout imageLayout;

    @Override
    public void init() {
        photo = itemView.findViewById(R.id.iv_photo);
        imageLayout = itemView.findViewById(R.id.rl_img);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.show_disscuss_photo_item;
    }
}
