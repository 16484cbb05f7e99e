package com.ixlara.corelibrary.click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a click on to onSafeClick only when the previous one it passed on
 * was at least 500 ms earlier, so a double tap acts once.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    /**
     * Starts one interval back, so the first click always passes. Each listener instance keeps its
     * own time.
     */
    private long lastClickTime = -INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
