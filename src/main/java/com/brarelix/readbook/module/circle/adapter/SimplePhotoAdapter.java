/*
 * Adapter for a small photo picker of at most three photos, with a trailing add cell while fewer
 * than three are chosen. getItemCount and isAddPosition place the add cell, and bindItem draws
 * either that cell or a photo with rounded corners. Taps go to the OnSimplePhotoActionListener
 * given to setListener.
 */
package com.brarelix.readbook.module.circle.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.dynamic.adapter.SimplePhotoHolder;
import com.brarelix.readbook.model.PhotoModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.util.DensityUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 图片适配器
 */
public class SimplePhotoAdapter extends BaseAdapter<PhotoModel, SimplePhotoHolder> {
    private int addIconRes;
    private OnSimplePhotoActionListener listener;
    private int spacing;

    /**
     * Corners are rounded by 4 dp, and the add cell uses the feedback plus icon.
     */
    public SimplePhotoAdapter(List<PhotoModel> items) {
        super(items);
        this.spacing = DensityUtil.dp2px(4.0F);
        this.addIconRes = R.mipmap.ic_feed_back_plus;
    }

    /**
     * Shows the plus icon and reports a tap as onAddClick with this position.
     */
    private void bindAddButton(SimplePhotoHolder holder, final int position) {
        holder.photo.setImageResource(this.addIconRes);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAddClick(position);
            }
        });
    }

    /**
     * A null or empty list gives 1 cell, fewer than three photos give size plus one, and three or
     * more give 3; e.g. 2 photos give 3 cells with the add cell at position 2.
     */
    public int getItemCount() {
        return this.items != null && this.items.size() != 0 ? (this.items.size() < 3 ? this.items.size() + 1 : 3) : 1;
    }

    @Override
    public SimplePhotoHolder createItemHolder(int viewType) {
        return new SimplePhotoHolder();
    }

    public boolean isAddPosition(int position) {
        return this.items.size() < 3 && position == this.items.size();
    }

    @Override
    public void bindItem(SimplePhotoHolder holder, final PhotoModel photo, final int position) {
        // An empty list yields one null item, which is drawn as the add cell before any photo
        // field is read.
        if (photo == null && this.getItemCount() == 1) {
            this.bindAddButton(holder, position);
        } else if (this.isAddPosition(position)) {
            this.bindAddButton(holder, position);
        } else {
            if (!TextUtils.isEmpty(photo.srcDir)) {
                // With a positive spacing the photo's corners are rounded by that many pixels; the
                // placeholder branch applies only when spacing is zero or less.
                if (this.spacing > 0) {
                    ImageLoader.loadRoundedImage(this.context, photo.srcDir, holder.photo, this.spacing);
                } else {
                    ImageLoader.loadImage(this.context, photo.srcDir, holder.photo, R.drawable.ic_holder_light);
                }
            }

            holder.photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onPhotoClick(position, photo);
                }
            });
        }
    }

    public void setListener(OnSimplePhotoActionListener listener) {
        this.listener = listener;
    }

    public interface OnSimplePhotoActionListener {
        void onAddClick(int position);

        void onPhotoClick(int position, PhotoModel photo);
    }
}
