/*
 * Static shortcuts to the ints and booleans stored in AppConfigPrefs. Reader settings therefore
 * share their file and key space with the other app settings, so their keys must differ from
 * those.
 */
package com.ixlara.corelibrary.util;

import com.ixlara.corelibrary.preferences.AppConfigPrefs;

/**
 * The reader's settings, kept with the app's settings in AppConfigPrefs.
 */
public class PreferenceUtil {
    public static int getInt(String key, int defValue) {
        return AppConfigPrefs.getInstance().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        AppConfigPrefs.getInstance().putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        AppConfigPrefs.getInstance().putBoolean(key, value);
    }
}
