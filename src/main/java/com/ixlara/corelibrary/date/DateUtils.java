package com.ixlara.corelibrary.date;

import com.brarelix.readbook.util.RelativeDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them (Unix seconds, or "yyyy-MM-dd HH:mm:ss" text) and as the screens
 * show them; days as "yyyy-MM-dd".
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    /**
     * A fixed 24 h. A day across a clock change is 23 or 25 h, hence the rounding in
     * isAtLeastTwoDaysAfter.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** A time in Unix seconds, relative to today: "下午 14:30", "昨天 晚上 20:05", "3月5日 ..." */
    public static String formatTimestamp(long seconds) {
        return new RelativeDateFormat().format(toDate(seconds));
    }

    public static Date toDate(long seconds) {
        return new Date(seconds * 1000L);
    }

    public static String formatDate(Date date, String pattern) {
        // A new format per call: SimpleDateFormat is not thread safe, so none is shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; null when the text is not such a time. */
    public static Date parseDate(String text) {
        return parse(text, DATE_TIME);
    }

    /** "yyyy-MM-dd HH:mm:ss" shown as "yyyy-MM-dd HH:mm"; other text is shown as it is. */
    public static String formatDateString(String text) {
        Date date = parseDate(text);
        // Text that does not parse, null included, comes back unchanged.
        return date == null ? text : formatDate(date, "yyyy-MM-dd HH:mm");
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getToday() {
        return formatDate(new Date(), DAY);
    }

    public static String getYearString() {
        return formatDate(new Date(), "yyyy");
    }

    /** The month as two digits, "01" to "12". */
    public static String getMonthString() {
        return formatDate(new Date(), "MM");
    }

    /** The month before this one as "yyyy-MM". */
    public static String getLastMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the year back from January and clamps the day. E.g. 31 March gives
        // February.
        calendar.add(Calendar.MONTH, -1);
        return formatDate(calendar.getTime(), "yyyy-MM");
    }

    /** Whether day first ("yyyy-MM-dd") comes after day second; false when either is no day. */
    public static boolean isFirstDateAfterSecond(String first, String second) {
        // Text that is no day gives false rather than an exception.
        Date a = parse(first, DAY);
        Date b = parse(second, DAY);
        return a != null && b != null && a.after(b);
    }

    /**
     * Whether day later is at least two days after day earlier (both "yyyy-MM-dd"). An earlier day
     * that was never stored counts as long ago.
     */
    public static boolean isAtLeastTwoDaysAfter(String earlier, String later) {
        Date a = parse(earlier, DAY);
        Date b = parse(later, DAY);
        if (a == null) {
            return true;
        }
        // Whole days by rounding, so 47 h across a clock change still counts as 2. A later day
        // that does not parse gives false.
        return b != null && Math.round((b.getTime() - a.getTime()) / (double) DAY_MILLIS) >= 2;
    }

    /**
     * Null for null or unparsable text. The format is lenient and reads from the start only, so a
     * month 13 rolls over and text after the date is ignored.
     */
    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
