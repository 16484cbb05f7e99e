package com.calnelor.baselib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a picture from a file and writes one to a file (JPEG).
 */
public class BitmapUtils {
    public static Bitmap decodeFile(String path) {
        // Null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static boolean saveToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100. False when the file cannot be opened or written; the stream is closed
            // either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
