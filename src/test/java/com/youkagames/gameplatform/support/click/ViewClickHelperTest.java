/*
 * Checks that a listener set through setOnSafeClick runs once for two instant clicks and again
 * after the clock moves 600 ms.
 */
package com.youkagames.gameplatform.support.click;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewClickHelperTest {
    @Test
    public void safeClickActsOncePerDoubleTap() {
        View view = new View(RuntimeEnvironment.getApplication());
        // An array, so the lambda can raise a count it captures.
        int[] clicks = {0};
        ViewClickHelper.setOnSafeClick(view, v -> clicks[0]++);
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        // Robolectric's clock stands still unless advanced, so the first two clicks share one
        // instant.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
