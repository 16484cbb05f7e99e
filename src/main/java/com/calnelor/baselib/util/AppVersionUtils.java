/*
 * Returns the version code and name compiled into the app's BuildConfig, without a package lookup.
 */
package com.calnelor.baselib.util;

import com.brarelix.readbook.BuildConfig;

/**
 * The app's version, as built.
 */
public class AppVersionUtils {
    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
