package com.dobest.analyticssdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the dobest analytics SDK (com.dobest.analyticssdk, not served). Nothing is sent:
 * events are kept in memory (AnalyticsEvent.recorded), and the settings below change nothing, since
 * there is no upload, app list or permission request to set.
 */
public class BaseSdk {
    public static void setRequestPermissions(boolean request) {
    }

    public static void init(Context context) {
    }

    public static void setAppListGet(boolean get) {
    }

    public static void synchronizationSend(boolean sync) {
    }

    /** Answers with the device's Android id, or null where the device has none. */
    public static void getDeviceId(Context context, ObtainDeviceidCallback callback) {
        callback.onReceived(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
