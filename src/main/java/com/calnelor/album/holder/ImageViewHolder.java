package com.calnelor.album.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.calnelor.album.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

/**
 * A picture cell of the album grid: the picture, its check box and the mask over it.
 */
public class ImageViewHolder extends BaseItemHolder {
    public ImageView image;
    public AppCompatCheckBox checkBox;
    public View mask;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.album_item_content_image;
    }

    @Override
    public void init() {
        image = itemView.findViewById(R.id.iv_album_content_image);
        // check_box and layout_layer are the same ids VideoViewHolder looks up, so both cell
        // layouts must declare them.
        checkBox = itemView.findViewById(R.id.check_box);
        mask = itemView.findViewById(R.id.layout_layer);
    }
}
