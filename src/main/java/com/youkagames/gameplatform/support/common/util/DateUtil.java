package com.youkagames.gameplatform.support.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** Now, in the given pattern ("yyyy-MM-dd" gives today). */
    public static String format(String pattern) {
        // A new formatter on each call, as a SimpleDateFormat is not safe to share between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
