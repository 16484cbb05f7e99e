package com.ixlara.corelibrary;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The application that the libraries reach without a Context: it keeps itself and the screen size
 * from the display.
 */
public class BaseApplication extends Application {
    /**
     * Display size in pixels, read in onCreate. Both are 0 before it runs.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Null until onCreate. BasePrefs and ClickUtil reach the application through it.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }
}
