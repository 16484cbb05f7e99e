/*
 * Binds one banner page: init finds its single image view in itemView, and getLayoutId returns the
 * banner image layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class CircleBannerHolder extends BaseItemHolder {
    public ImageView image;
    @Override
    public void init() {
        image = (ImageView) itemView.findViewById(R.id.iv_img);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_circle_banner_image;
    }
}
