/*
 * Holder for a photo being published: init looks up the preview image, a reupload area, a progress
 * bar and a delete icon. The same layout is returned for every view type.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class PublishPhotoHolder extends BaseItemHolder {
    public ImageView photo;
    public LinearLayout reuploadLayout;
    public ProgressBar progressBar;
    public ImageView deleteIcon;

    @Override
    public void init() {
        photo = itemView.findViewById(R.id.iv_photo);
        reuploadLayout = itemView.findViewById(R.id.ll_reupload);
        progressBar = itemView.findViewById(R.id.progress_bar);
        deleteIcon = itemView.findViewById(R.id.iv_del);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.publish_photo_item;
    }
}
