package com.wcl.notchfit;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.wcl.notchfit.c.a_2;
import com.wcl.notchfit.e.d_2;

/**
 * Stand-in for notchfit's NotchFit (com.wcl.notchfit, not served), under the name the app calls:
 * d = fit. Lays the activity out full screen, into the cutout's edges where the device has one, and
 * then tells the callback whether the window has a display cutout (a notch).
 */
public class b_2 {
    public static void d(Activity activity, com.wcl.notchfit.c.b_2 screenType, final d_2 callback) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        final View decorView = window.getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Below API 28 this always reports no notch, while notchfit also finds vendor
                // notches there.
                WindowInsets insets = Build.VERSION.SDK_INT >= 28 ? decorView.getRootWindowInsets() : null;
                callback.a(new a_2(insets != null && insets.getDisplayCutout() != null));
            }
        });
    }
}
