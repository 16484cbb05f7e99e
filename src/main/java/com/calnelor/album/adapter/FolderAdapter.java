/*
 * Lists album folders with their file count, name and a cover taken from the first file, and keeps
 * one folder checked at a time. Tapping an unchecked folder checks it, unchecks the folder at
 * selectedIndex, refreshes both rows and stores the new index. Every tap, including one on the
 * folder already checked, is then passed to itemClickListener. selectedIndex starts at 0, so it
 * assumes the folder at index 0 is the one checked at first.
 */
package com.calnelor.album.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import com.calnelor.album.AlbumFile;
import com.calnelor.album.AlbumFolder;
import com.calnelor.album.holder.FolderViewHolder;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.adapter.BaseItemHolder;
import com.calnelor.baselib.util.ImageUtils;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * [文件夹列表适配器]
 *
 */
public class FolderAdapter extends BaseAdapter<AlbumFolder, BaseItemHolder> {

    // 当前选中的文件夹位置
    private int selectedIndex = 0;

    /**
     * checkTint is accepted but not stored.
     */
    public FolderAdapter(List<AlbumFolder> items, ColorStateList checkTint) {
        super(items);
    }

    @Override
    public BaseItemHolder createItemHolder(int viewType) {
        return new FolderViewHolder();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void bindItem(BaseItemHolder holder, AlbumFolder item, final int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder)holder;
        final AlbumFolder folder = item;
        List<AlbumFile> files = folder.getFiles();

        // Example: a folder named Camera with 12 files shows "(12) Camera".
        folderViewHolder.name.setText("(" + files.size() + ") " + folder.getName());
        folderViewHolder.checkBox.setChecked(folder.isChecked());

        // Empty folders skip the cover load.
        if (files.size() > 0) {
            AlbumFile file = files.get(0);

            if (file != null) {
                // Media type 1 loads an image URI; any other type loads a video URI for the cover.
                if (file.getMediaType() == 1) {
                    Uri imageUri = ImageUtils.getImageUri(file.getPath());
                    ImageLoader.load(context, imageUri, folderViewHolder.cover);
                } else {
                    Uri imageUri = ImageUtils.getVideoUri(file.getPath());
                    ImageLoader.load(context, imageUri, folderViewHolder.cover);
                }
            }
        }

        final BaseItemHolder wHolder = holder;

        wHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already checked folder changes no state, but it still reaches the
                // click listener below.
                if (!folder.isChecked()) {
                    folder.setChecked(true);
                    // The previous folder is unchecked and redrawn before selectedIndex moves, so
                    // exactly one folder stays checked.
                    items.get(selectedIndex).setChecked(false);
                    updateItem(items.get(selectedIndex), selectedIndex);

                    updateItem(items.get(position), position);

                    selectedIndex = position;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(folder, position);
                }
            }
        });
    }
}
