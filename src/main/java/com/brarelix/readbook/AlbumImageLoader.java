/*
 * Passes the album picker's image requests to the app's ImageLoader. Each item or path is turned
 * into a Uri by ImageUtils, and ImageLoader loads it into the view using the view's own context.
 * Items of media type 1 go through the string overload.
 */
package com.brarelix.readbook;

import android.net.Uri;
import android.widget.ImageView;

import com.calnelor.album.AlbumFile;
import com.calnelor.album.AlbumLoader;
import com.calnelor.baselib.util.ImageUtils;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;

public class AlbumImageLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // The log call reads albumFile's name, so a null albumFile throws here before any loading.
        LogUtil.debug("yunli", "albumFile = " + albumFile.getName() + ",albumFile Path = " + albumFile.getPath());
        // 展示一张相册中的图片。
        if (albumFile.getMediaType() == 1){
            load(imageView, albumFile.getPath());
        }else {
            // Any media type other than 1 goes here: getVideoUri builds the Uri instead of getUri.
            Uri u = ImageUtils.getVideoUri(albumFile.getPath());

            ImageLoader.load(imageView.getContext(), u, imageView);
        }
    }

    @Override
    public void load(ImageView imageView, String s) {
        LogUtil.debug("yunli", "url = " + s);
        // 按 url 展示一张图片。
        Uri u = ImageUtils.getUri(s);

        ImageLoader.load(imageView.getContext(), u, imageView);
    }
}
