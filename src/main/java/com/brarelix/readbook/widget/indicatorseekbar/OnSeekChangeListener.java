package com.brarelix.readbook.widget.indicatorseekbar;

/**
 * Hears an {@link IndicatorSeekBar} as the user moves it.
 */
public interface OnSeekChangeListener {
    /** The progress moved under the user's finger. */
    void onSeeking(SeekParams seekParams);

    /**
     * Called with the seek bar itself when the user starts or stops dragging it.
     */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);

    /** The user moved the thumb onto another tick. */
    void onTickChanged(int thumbPositionOnTick, int progress);
}
