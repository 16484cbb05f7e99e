/*
 * Formats a date as short Chinese relative text. The SimpleDateFormat parent first renders year,
 * date and time separated by single spaces; the overridden format splits that text, puts a
 * period-of-day word before the time and keeps only the parts needed relative to now, then wraps
 * the result in the template's %s.
 */
package com.brarelix.readbook.util;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 支持显示相对日期的<code>DateFormat</code>
 *
 * <p>与<code>SimpleDateFormat</code>不同的地方在于，该类可以针对时间范围在
 * 一个星期内的时间显示为自定义样式的文本，并添加自定义前缀</p>
 */
public class RelativeDateFormat extends SimpleDateFormat {
    private static Locale locale = Locale.CHINA;
    private static String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static String[] periodNames = {"中午", "凌晨", "早上", "下午", "晚上"};
    private String template = "%s";

    /**
     * 构造一个相对日期的<code>DateFormat</code>
     */
    public RelativeDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    /**
     * 构造一个相对日期的<code>DateFormat</code>
     *
     * @param yearFormat 年份格式
     * @param dateFormat 日期的格式
     * @param timeFormat 时间的格式
     */
    public RelativeDateFormat(String yearFormat, String dateFormat, String timeFormat) {
        // Parts are joined with single spaces because format splits on spaces, so each part must
        // itself contain no space.
        super(String.format(locale, "%s %s %s", yearFormat, dateFormat, timeFormat), locale);
    }

    /**
     * 构造一个相对日期的<code>DateFormat</code>
     *
     * @param template   输出模板，%s 处替换为格式化结果
     * @param yearFormat 年份格式
     * @param dateFormat 日期的格式
     * @param timeFormat 时间的格式
     */
    public RelativeDateFormat(String template, String yearFormat, String dateFormat, String timeFormat) {
        this(yearFormat, dateFormat, timeFormat);
        this.template = template;

    }

    /**
     * 构造一个相对日期的<code>DateFormat</code>
     *
     * @param template 输出模板，%s 处替换为格式化结果
     */
    public RelativeDateFormat(String template) {
        this();
        this.template = template;

    }

    /**
     * 按相对日期格式化，并套用输出模板
     *
     * @param date 日期
     */
    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition fieldPosition) {
        StringBuffer result = super.format(date, toAppendTo, fieldPosition);
        // calendar is the DateFormat field that super.format has just set to date, so its fields
        // are the item's.
        Calendar itemCalendar = calendar, nowCalendar = Calendar.getInstance();
        int hourOfDay = itemCalendar.get(Calendar.HOUR_OF_DAY);
        String[] timeFrag = result.toString().split(" ");
        String period;

        // Hour 12 maps to 中午; otherwise hour / 6 + 1 picks the index, so 0-5 give 凌晨, 6-11 早上,
        // 13-17 下午 and 18-23 晚上, e.g. 14 gives index 3.
        if (hourOfDay == 12) {
            period = periodNames[0];
        } else {
            period = periodNames[hourOfDay / 6 + 1];
        }
        String time = period + " " + timeFrag[2];

        String dateTime = timeFrag[1] + " " + time;
        // The year part is joined to the date with no space to form the text used for other years.
        String fullDateTime = timeFrag[0] + dateTime;
        // Clearing the buffer also drops any text toAppendTo held before the call.
        result.delete(0, result.length());
        boolean currentYear = (nowCalendar.get(Calendar.YEAR) == itemCalendar.get(Calendar.YEAR));

        if (!currentYear) {
            result.append(fullDateTime);
        } else if (nowCalendar.get(Calendar.MONTH) == itemCalendar.get(Calendar.MONTH)) {
            // The day difference is only checked within the same month; a negative one, for a
            // later date, goes to the default.
            switch (nowCalendar.get(Calendar.DATE) - itemCalendar.get(Calendar.DATE)) {
                case 0:
                    result.append(time);
                    break;
                case 1:
                    result.append("昨天 ").append(time);
                    break;
                case 2:
                    result.append("前天 ").append(time);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // The weekday name is used only within the same week of the month and not for
                    // Sunday (DAY_OF_WEEK 1); otherwise control falls through to the default.
                    if (itemCalendar.get(Calendar.WEEK_OF_MONTH) == nowCalendar.get(Calendar.WEEK_OF_MONTH)) {
                        if (itemCalendar.get(Calendar.DAY_OF_WEEK) != 1) {
                            result.append(weekdayNames[itemCalendar.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(time);
                            break;
                        }
                    }
                default:
                    result.append(dateTime);
                    break;
            }
        } else {
            result.append(dateTime);
        }
        // The templated copy is appended and the original text deleted, e.g. template "[%s]" turns
        // "昨天 下午 14:05" into "[昨天 下午 14:05]".
        int len = result.length();
        result.append(String.format(locale, template, result.toString()));
        result.delete(0, len);
        return result;
    }

}
