/*
 * Sends the app's log lines to Android's logcat at debug, info, warn or error level, dropping each
 * of them while the static debug flag is off. Every alias method hands its work to d, i or e, and
 * the one-argument forms use the "LogUtil" tag.
 */
package com.youkagames.gameplatform.support.log;

import android.util.Log;

/**
 * The app's log, written to logcat while debug is on (the application turns it off).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Shared by all callers and starts true, so lines logged before setDebug(false) are written.
     */
    private static boolean debug = true;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null", so a null message is still
            // written.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void logTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
