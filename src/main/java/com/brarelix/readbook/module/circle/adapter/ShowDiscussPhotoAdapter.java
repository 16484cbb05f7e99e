/*
 * Shows a circle post's images as square thumbnails three to a row, sized from the screen width
 * minus the padding given at construction, and marks very tall images. Taps are forwarded with the
 * tapped image view to the OnPhotoClickListener, if one is set.
 */
package com.brarelix.readbook.module.circle.adapter;

import android.view.View;

import com.brarelix.readbook.dynamic.adapter.DiscussPhotoHolder;
import com.brarelix.readbook.module.circle.model.PicsBean;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.AppConfig;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 圈子图片显示
 */
public class ShowDiscussPhotoAdapter extends BaseAdapter<PicsBean, DiscussPhotoHolder> {
    private OnPhotoClickListener listener;
    private int paddingDp;
    private int spacing = AppConfig.screenWidth;

    public ShowDiscussPhotoAdapter(List<PicsBean> items, int paddingDp) {
        super(items);
        this.paddingDp = paddingDp;
    }

    @Override
    public DiscussPhotoHolder createItemHolder(int viewType) {
        return new DiscussPhotoHolder();
    }

    @Override
    public void bindItem(final DiscussPhotoHolder holder, PicsBean bean, final int position) {
        // Each thumbnail is a third of the screen width left after padding, e.g. a 1080 px screen
        // with padding converting to 60 px gives 340 px squares.
        int itemSize = (this.spacing - ClickUtil.dpToPx(this.paddingDp)) / 3;
        ImageLoader.loadImageWithSize(this.context, bean.path, holder.photo, itemSize, itemSize);
        // bean.size must read width x height, such as 400x1200; a value without x or with
        // non-numeric parts throws here. 400x1200 gives a ratio of 3.0, which shows the tall-image
        // marker.
        String[] sizeParts = bean.size.split("x");
        float width = Float.parseFloat(sizeParts[0]);
        float height = Float.parseFloat(sizeParts[1]);
        holder.imageLayout.setVisibility(View.GONE);
        // mark images that are much taller than wide
        if ((double)(height / width) >= 2.5D) {
            holder.imageLayout.setVisibility(View.VISIBLE);
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }

        holder.photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoClick(position, holder.photo);
                }

            }
        });
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, View view);
    }
}
