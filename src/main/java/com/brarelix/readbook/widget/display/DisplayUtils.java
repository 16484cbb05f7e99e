/*
 * Static helpers that convert between dp and px using the display density, and read the screen
 * size and aspect ratio. Each method looks up fresh metrics through the application context, so
 * nothing is cached between calls.
 */
package com.brarelix.readbook.widget.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸获取与dp/px换算
 */
public class DisplayUtils {
    /**
     * 将dp值转换成px值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so the result is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将px值转换成dp值
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // The reverse conversion with the same rounding. For example, 28 px at density 2.75 gives
        // about 10.18, plus 0.5 is about 10.68, so the result is 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        // The metrics come from the default display, so the height is in pixels as that display
        // reports it.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;// 高度（PX）
    }

    /**
     * 获取屏幕高宽比
     */
    public static float getScreenRatio(Context context) {
        // Height divided by width. For example, 2400 by 1080 gives about 2.22.
        return ((float) getScreenHeight(context)) / getScreenWidth(context);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;// 宽度（PX）
    }
}
