/*
 * Four of the setters forward to setClickListener, which sets the listener on the view unchanged.
 * setOnSafeClick wraps the listener in a SafeClickListener and forwards each onSafeClick to it,
 * and setThrottledClickListener forwards to setOnSafeClick.
 */
package com.youkagames.gameplatform.support.click;

import android.view.View;

import com.ixlara.corelibrary.click.SafeClickListener;

/**
 * Sets click listeners on views; the safe and throttled forms drop a tap that follows the last
 * one within 500 ms.
 */
public class ViewClickHelper {
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    /**
     * The listener is final so the anonymous wrapper can call it with the tapped view.
     */
    public static void setOnSafeClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        setOnSafeClick(view, listener);
    }
}
