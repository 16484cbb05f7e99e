/*
 * Grid adapter for the photos chosen on the publish page, holding up to nine photos plus a
 * trailing add cell while fewer than nine are chosen. getItemCount and isAddPosition agree on
 * where the add cell sits, and bindItem uses them to draw either the add cell or a photo with
 * delete, retry and progress controls. Every tap is forwarded to the OnPhotoActionListener given
 * to setListener, which has to be set before the user can tap.
 */
package com.brarelix.readbook.module.circle.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.dynamic.adapter.PublishPhotoHolder;
import com.brarelix.readbook.model.PhotoModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.util.DensityUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 发表页面图片
 */
public class PhotoAdapter extends BaseAdapter<PhotoModel, PublishPhotoHolder> {
    private OnPhotoActionListener listener;
    private int spacing = DensityUtil.dp2px(3.0F);

    public PhotoAdapter(List<PhotoModel> items) {
        super(items);
    }

    /**
     * Turns a cell into the add button: plus icon, no delete, retry or progress controls, and a
     * tap reported as onAddClick.
     */
    private void bindAddButton(PublishPhotoHolder holder, final int position) {
        holder.photo.setImageResource(R.drawable.ic_plus);
        holder.deleteIcon.setVisibility(View.GONE);
        holder.reuploadLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAddClick(position);
            }
        });
    }

    /**
     * A null or empty list gives 1 cell (just the add cell), fewer than nine photos give size plus
     * one, and nine or more give 9. E.g. 4 photos give 5 cells with the add cell at position 4.
     */
    public int getItemCount() {
        return this.items != null && this.items.size() != 0 ? (this.items.size() < 9 ? this.items.size() + 1 : 9) : 1;
    }

    @Override
    public PublishPhotoHolder createItemHolder(int viewType) {
        return new PublishPhotoHolder();
    }

    /**
     * The add cell is the slot just after the last photo and exists only below nine photos; with 9
     * photos no position qualifies.
     */
    public boolean isAddPosition(int position) {
        return this.items.size() < 9 && position == this.items.size();
    }

    @Override
    public void bindItem(PublishPhotoHolder holder, final PhotoModel photo, final int position) {
        // An empty list still shows one cell whose item is null, so it is drawn as the add cell
        // before any photo field is read.
        if (photo == null && this.getItemCount() == 1) {
            this.bindAddButton(holder, position);
        } else if (this.isAddPosition(position)) {
            this.bindAddButton(holder, position);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(photo.srcDir)) {
                if (this.spacing > 0) {
                    ImageLoader.loadImage(this.context, photo.srcDir, holder.photo, R.drawable.ic_img_loading);
                } else {
                    ImageLoader.loadImage(this.context, photo.srcDir, holder.photo, R.drawable.ic_img_loading);
                }
            }

            // Each upload status branch hides the retry layout and the progress bar; status 1 also
            // copies photo.progress into the bar.
            int status = photo.status;
            if (status != 0 && status != 2) {
                if (status == 3) {
                    holder.reuploadLayout.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                } else if (status == 1) {
                    holder.reuploadLayout.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.progressBar.setProgress(photo.progress);
                }
            } else {
                holder.reuploadLayout.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }

            // The position and photo captured at bind time are passed back with each tap.
            holder.photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onPhotoClick(position, photo);
                }
            });
            holder.reuploadLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onPhotoRetry(position, photo);
                }
            });
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onPhotoDelete(position, photo);
                }
            });
        }
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoActionListener {
        void onAddClick(int position);

        void onPhotoClick(int position, PhotoModel photo);

        void onPhotoRetry(int position, PhotoModel photo);

        void onPhotoDelete(int position, PhotoModel photo);
    }
}
