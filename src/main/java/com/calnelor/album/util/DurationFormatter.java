package com.calnelor.album.util;

import java.util.Locale;

/**
 * Writes a video's length as m:ss, or h:mm:ss from an hour on.
 */
public class DurationFormatter {

    public static String format(long durationMs) {
        // Only whole seconds count: 59,999 ms shows 0:59, and 3,725,000 ms shows 1:02:05.
        long seconds = durationMs / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
    }
}
