package com.brarelix.readbook.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage / file directory setup helpers.
 */
public class StorageUtils {

    private static final String FOLDER_NAME = "fantang";

    /**
     * Create (if missing) and return the app's root storage directory.
     */
    public static String getAppStorageDir() {
        // This path is in shared external storage, so it needs the matching storage permission.
        // mkdir creates only the last level and its result is not checked, so the returned path
        // may not exist.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The folder dir under the shared external storage when it is mounted, else under the app's
     * cache folder. It is not created here.
     */
    public static File getExternalOrCacheDir(Context context, String dir) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return new File(Environment.getExternalStorageDirectory(), dir);
        }
        return new File(context.getCacheDir(), dir);
    }
}
