/*
 * Row holder for one banner picture: one fixed layout supplies the view, and init caches its image
 * view for the binding code.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class BannerImageViewHolder extends BaseItemHolder {

    public ImageView image;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_image;
    }

    @Override
    public void init() {
        image = itemView.findViewById(R.id.img);
    }

}
