package com.calnelor.album.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.calnelor.album.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

/**
 * A video cell of the album grid: its first frame, its length, its check box and the mask.
 */
public class VideoViewHolder extends BaseItemHolder {
    public ImageView image;
    public AppCompatCheckBox checkBox;
    public TextView durationText;
    public View mask;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.album_item_content_video;
    }

    @Override
    public void init() {
        // This is the image cell's id, so album_item_content_video must declare
        // iv_album_content_image too. A missing id leaves the field null.
        image = itemView.findViewById(R.id.iv_album_content_image);
        checkBox = itemView.findViewById(R.id.check_box);
        durationText = itemView.findViewById(R.id.tv_duration);
        mask = itemView.findViewById(R.id.layout_layer);
    }
}
