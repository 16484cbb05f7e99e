/*
 * Binds album grid cells, picking an image or a video holder for each item from its media type (2
 * is video, anything else is image). Image cells show a tinted checkbox when selectMode is 1. They
 * report taps on the cell or mask as onImageClick and taps on the checkbox as onCheckChanged, both
 * with the bound position. Video cells report cell taps as onVideoClick with the file, except in
 * display mode 2. displayMode decides which kind of cell gets a mask, and binding writes a
 * checkable flag back into each AlbumFile that is true only where the mask is shown. The listener
 * owns the actual selection logic.
 */
package com.calnelor.album.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.calnelor.album.AlbumFile;
import com.calnelor.album.holder.ImageViewHolder;
import com.calnelor.album.holder.VideoViewHolder;
import com.calnelor.album.util.DurationFormatter;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.adapter.BaseItemHolder;
import com.calnelor.baselib.util.ImageUtils;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * [相册适配器]
 *
 */
public class AlbumAdapter extends BaseAdapter<AlbumFile, BaseItemHolder> {

    /**
     * View type ids; getItemViewType, createItemHolder and bindItem must all use these same two
     * values.
     */
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_IMAGE = 2;

    // 0: 正常, 1: 图片显示遮罩, 2: 视频显示遮罩
    private int displayMode = 0;

    /**
     * 1 shows the checkbox on image cells; any other value hides it.
     */
    private int selectMode;
    private ItemActionListener itemActionListener;
    /**
     * Applied to both the checkbox button and its text whenever the checkbox is visible.
     */
    private ColorStateList checkTint;

    /**
     * The RestrictedApi suppression covers setSupportButtonTintList on the checkbox.
     */
    @SuppressLint("RestrictedApi")
    private void bindImageItem(ImageViewHolder holder, AlbumFile file, final int position) {
        if (selectMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setSupportButtonTintList(checkTint);
            holder.checkBox.setTextColor(checkTint);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The checked state is restored from the model on every bind, so a holder never shows the
        // previous item's state.
        holder.checkBox.setChecked(file.isChecked());

        Uri imageUri = ImageUtils.getImageUri(file.getPath());
        ImageLoader.load(context, imageUri, holder.image);



        // Mode 1 masks images and marks them checkable; modes 0 and 2 leave images unmasked and
        // not checkable.
        if (displayMode == 0) {
            holder.mask.setVisibility(View.GONE);
            file.setCheckable(false);
        } else if (displayMode == 1) {
            holder.mask.setVisibility(View.VISIBLE);
            file.setCheckable(true);
        } else if (displayMode == 2) {
            holder.mask.setVisibility(View.GONE);
            file.setCheckable(false);
        }

        final ImageViewHolder wHolder = holder;

        wHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    // position is captured at bind time, so the listener gets the index this cell
                    // had when it was last bound.
                    itemActionListener.onImageClick(wHolder.itemView, position);
                }
            }
        });

        wHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onCheckChanged(wHolder.checkBox, position);
                }
            }
        });

        // A tap on the mask reports the same event as a tap on the cell, so masked images still
        // reach onImageClick.
        wHolder.mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onImageClick(wHolder.itemView, position);
                }
            }
        });

    }

    @SuppressLint("RestrictedApi")
    private void bindVideoItem(VideoViewHolder holder, final AlbumFile file, final int position) {
        if (selectMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setSupportButtonTintList(checkTint);
            holder.checkBox.setTextColor(checkTint);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        Uri videoUri = ImageUtils.getVideoUri(file.getPath());
        ImageLoader.load(context, videoUri, holder.image);
        // This overrides the visibility set above, so video cells never show a checkbox whatever
        // selectMode is.
        holder.checkBox.setVisibility(View.GONE);
        // Duration text comes from the file's stored duration via DurationFormatter.
        holder.durationText.setText(DurationFormatter.format(file.getDuration()));


        // Only mode 2 masks videos and makes them checkable, the mirror of mode 1 for images.
        if (displayMode == 0) {
            holder.mask.setVisibility(View.GONE);
            file.setCheckable(false);
        } else if (displayMode == 1) {
            holder.mask.setVisibility(View.GONE);
            file.setCheckable(false);
        } else if (displayMode == 2) {
            holder.mask.setVisibility(View.VISIBLE);
            file.setCheckable(true);
        }

        final VideoViewHolder wHolder = holder;

        wHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 2 the tap is dropped, and no listener is set on the video mask.
                if (displayMode != 2 && itemActionListener != null) {
                    itemActionListener.onVideoClick(wHolder.itemView, file);
                }
            }
        });
    }

    public AlbumAdapter(List<AlbumFile> items, int selectMode, ColorStateList checkTint) {
        super(items);

        this.selectMode = selectMode;
        this.checkTint = checkTint;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: media type 2 gives TYPE_VIDEO (3); 1 or any other value gives TYPE_IMAGE (2).
        int mediaType = items.get(position).getMediaType();

        return mediaType == 2 ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public BaseItemHolder createItemHolder(int viewType) {
        BaseItemHolder holder = null;

        switch (viewType) {
            case TYPE_IMAGE: {
                holder = new ImageViewHolder();
                break;
            }
            case TYPE_VIDEO: {
                holder = new VideoViewHolder();
                break;
            }
            default: {
                // Reached only if a view type other than the two constants is requested.
                throw new AssertionError("This should not be the case.");
            }
        }

        return holder;
    }

    @Override
    public void bindItem(BaseItemHolder holder, AlbumFile item, int position) {
        // The type is recomputed from the item at position, and the holder is cast to the class
        // createItemHolder builds for that type.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_IMAGE: {
                bindImageItem((ImageViewHolder)holder , item, position);
                break;
            }
            case TYPE_VIDEO: {
                bindVideoItem((VideoViewHolder) holder, item, position);
                break;
            }
            default: {
                throw new AssertionError("This should not be the case.");
            }
        }
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Callbacks for checkbox taps and for image taps (both by position) and for video taps (by
     * file).
     */
    public interface ItemActionListener {
        void onCheckChanged(CompoundButton checkBox, int position);

        void onImageClick(View view, int position);

        void onVideoClick(View view, AlbumFile item);
    }
}
