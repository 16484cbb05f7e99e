package com.ixlara.corelibrary.widget.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.SeekBar;

/**
 * A SeekBar whose track colours are set in code: the part done and the part left.
 */
public class SeekBarCompat extends SeekBar {
    public SeekBarCompat(Context context) {
        super(context);
    }

    /**
     * Tints the part of the track already done; the tint replaces any earlier one.
     */
    public void setProgressColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * Tints the part of the track still left.
     */
    public void setProgressBackgroundColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
