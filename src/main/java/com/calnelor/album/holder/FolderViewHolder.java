package com.calnelor.album.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.calnelor.album.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

/**
 * A row of the folder list: the folder's first picture, its name and count, and whether it is shown.
 */
public class FolderViewHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView name;
    public AppCompatRadioButton checkBox;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.album_item_folder;
    }

    /**
     * The three ids must exist in album_item_folder. findViewById returns null for a missing id,
     * which leaves that field null.
     */
    @Override
    public void init() {
        cover = itemView.findViewById(R.id.iv_gallery_preview_image);
        name = itemView.findViewById(R.id.tv_gallery_preview_title);
        checkBox = itemView.findViewById(R.id.rb_gallery_preview_check);
    }
}
