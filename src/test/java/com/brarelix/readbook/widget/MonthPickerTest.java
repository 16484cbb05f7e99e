/*
 * Checks that the month picker's dialog ties its month wheel to its year wheel and passes both
 * chosen values to the listener. The test builds a picker and finds its dialog through
 * dialogAfter. It drags the year wheel with synthetic touches, runs the main looper long enough
 * for the wheel to settle, and then presses submit. A second picker is then opened, and its dialog
 * must be a new one showing its own year and month. Because dialogAfter compares against the
 * dialog shown before, each dialog has to be captured before the next picker opens.
 */
package com.brarelix.readbook.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.pickview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Turning the year wheel gives the month wheel that year's months; "确定" hands both on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonthPickerTest {
    @Test
    public void monthWheelFollowsTheYearWheel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener writes the year and month into this array, because the anonymous class
        // cannot assign to a local variable.
        final String[] chosen = new String[2];
        MonthPicker.OnMonthSelectedListener listener = new MonthPicker.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(String year, String month) {
                chosen[0] = year;
                chosen[1] = month;
            }
        };
        // The picker is not kept in a variable, so its dialog is reached only through
        // ShadowDialog.
        new MonthPicker(activity, "2019", "12", Arrays.asList("2019", "2020"), 3, 5).setListener(listener);
        Dialog dialog = dialogAfter(null);
        WheelView years = dialog.findViewById(R.id.options1);
        WheelView months = dialog.findViewById(R.id.options2);
        // The starting month 12 is selected at index 9 of the month wheel for 2019.
        assertEquals(9, months.getCurrentItem());

        // Drags the year wheel up by one row, slowly, and lets it settle.
        float rowHeight = years.getHeight() / 5f;
        // The touch starts in the vertical middle of the wheel, where the selected row sits.
        float y = years.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        years.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The moves are 500 ms apart, so the release comes with a low velocity that should not
        // fling the wheel past the single row dragged.
        years.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_MOVE, 10, y - rowHeight / 2, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_MOVE, 10, y - rowHeight, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(start, start + 1500, MotionEvent.ACTION_UP, 10, y - rowHeight, 0));
        // Running delayed main-looper messages for one second lets the settle animation finish, so
        // getCurrentItem reports the final row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 2020 has months 1 to 5, so the month wheel moves from 12 to 5.
        assertEquals(1, years.getCurrentItem());
        // Index 4 is the last entry of 2020's five-month list; month 12 has no place there.
        assertEquals(4, months.getCurrentItem());
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2020", chosen[0]);
        assertEquals("5", chosen[1]);

        // A later picker shows its own years and months.
        new MonthPicker(activity, "2021", "2", Arrays.asList("2021"), 1, 2).setListener(listener);
        // Passing the earlier dialog makes the wait hold until a different dialog becomes the
        // latest.
        dialogAfter(dialog).findViewById(R.id.btnSubmit).performClick();
        assertEquals("2021", chosen[0]);
        assertEquals("2", chosen[1]);
    }

    /** Waits for the picker's dialog, the first one shown after the given one. */
    private static Dialog dialogAfter(Dialog before) throws InterruptedException {
        // Polling stops after five seconds, and the assertions below then report the failure.
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowDialog.getLatestDialog() == before && System.currentTimeMillis() < deadline) {
            // Idling runs work posted to the main thread, which may be what shows the dialog; the
            // short sleep gives any other thread time to post it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // This catches a timeout in which the latest dialog is still the earlier one.
        assertNotSame(before, dialog);
        // A final idle lets the new dialog finish layout, so its wheels have heights for the drag
        // arithmetic.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
