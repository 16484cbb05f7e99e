/*
 * Runs under Robolectric with a bare Application, so only the layout and its binding class are
 * exercised, not the app's own startup. Inflating ActivitySplashBinding and checking its view
 * fields shows that the binding resolved each id from the layout.
 */
package com.brarelix.readbook.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A binding class inflates its layout from the generated R and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    @Test
    public void splashBindingFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater);
        assertNotNull(binding.ivSplash);
        assertNotNull(binding.tvTimeCount);
        // The timer text being a direct child of the root shows that the fields come from one
        // inflated tree.
        assertSame(binding.getRoot(), binding.tvTimeCount.getParent());
    }
}
