/*
 * Looks up one string value in the application's manifest meta-data through the package manager,
 * using AppConfig.context.
 */
package com.calnelor.baselib.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calnelor.baselib.AppConfig;

/**
 * The values of the manifest's application meta-data (e.g. the channel).
 */
public class MetaDataUtil {
    public static String get(String key) {
        try {
            ApplicationInfo info = AppConfig.context.getPackageManager()
                    .getApplicationInfo(AppConfig.context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data, when the key is absent, or when its value
            // is not a string.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
