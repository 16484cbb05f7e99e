package com.calnelor.album;

import android.widget.ImageView;

/**
 * Shows the album's pictures: a file of the album, or a picture by path or address.
 */
public interface AlbumLoader {
    void load(ImageView imageView, AlbumFile albumFile);

    /**
     * url may be a local path or a remote address.
     */
    void load(ImageView imageView, String url);
}
