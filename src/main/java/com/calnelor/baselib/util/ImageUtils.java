package com.calnelor.baselib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

/**
 * Uris and decoding of pictures and videos on the device.
 */
public class ImageUtils {
    /**
     * The Uri is built from the path alone; nothing checks that the file exists.
     */
    public static Uri getImageUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static Uri getVideoUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /** A web address as it is, a path on the device as a file Uri. */
    public static Uri getUri(String pathOrUrl) {
        Uri uri = Uri.parse(pathOrUrl);
        // A string with no scheme, such as "/sdcard/a.jpg", becomes a file Uri. One with a scheme
        // (http, content, file) is returned as parsed.
        return uri.getScheme() == null ? Uri.fromFile(new File(pathOrUrl)) : uri;
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Reads only the picture's size and type (outWidth, outHeight, outMimeType). */
    public static BitmapFactory.Options decodeBounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds no pixels are allocated and decodeFile returns null. Only the
        // out fields are filled, and they are left as -1 and null if the file cannot be read.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }
}
