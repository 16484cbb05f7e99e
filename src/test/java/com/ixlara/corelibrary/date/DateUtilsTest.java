/*
 * Checks how DateUtils shows server times given as Unix seconds or as "yyyy-MM-dd HH:mm:ss"
 * strings. It also checks its comparisons of day strings around the 2024 leap day.
 */
package com.ixlara.corelibrary.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Server times (Unix seconds, "yyyy-MM-dd HH:mm:ss") as the screens show them, and day comparisons. */
public class DateUtilsTest {
    @Test
    public void formatsServerTimes() {
        // getTime gives milliseconds, and dividing by 1000 gives the Unix seconds that the server
        // sends.
        long seconds = DateUtils.parseDate("2020-03-05 14:30:00").getTime() / 1000;
        assertEquals("2020年3月5日 下午 14:30", DateUtils.formatTimestamp(seconds));
        // toDate takes an int, so the seconds value is narrowed before the round trip back to the
        // same string.
        assertEquals("2020-03-05 14:30:00", DateUtils.formatDate(DateUtils.toDate((int) seconds), "yyyy-MM-dd HH:mm:ss"));
        assertEquals("2020-03-05 14:30", DateUtils.formatDateString("2020-03-05 14:30:00"));
    }

    @Test
    public void comparesDays() {
        assertTrue(DateUtils.isFirstDateAfterSecond("2024-03-01", "2024-02-29"));
        assertFalse(DateUtils.isFirstDateAfterSecond("2024-03-01", "2024-03-01"));
        // From 28 to 29 February is one day; 28 February to 1 March 2024 is two days, because 2024
        // has a 29 February.
        assertFalse(DateUtils.isAtLeastTwoDaysAfter("2024-02-28", "2024-02-29"));
        assertTrue(DateUtils.isAtLeastTwoDaysAfter("2024-02-28", "2024-03-01"));
        // An empty first date counts as at least two days before today.
        assertTrue(DateUtils.isAtLeastTwoDaysAfter("", DateUtils.getToday()));
    }
}
