package com.ixlara.corelibrary.darkmode;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Reads whether the system shows the dark (night) theme.
 */
public class DarkModeUtil {
    public static DarkModeType getDarkMode(Context context) {
        // Only the night bits of uiMode count. UNDEFINED and NO both give Light.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? DarkModeType.Dark : DarkModeType.Light;
    }
}
