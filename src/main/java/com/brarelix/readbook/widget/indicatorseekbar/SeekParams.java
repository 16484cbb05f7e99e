package com.brarelix.readbook.widget.indicatorseekbar;

/**
 * What an {@link OnSeekChangeListener} is told while the user seeks.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final int thumbPosition;

    /**
     * Package-private, so only this package creates it. The fields are final, so listeners cannot
     * change them.
     */
    SeekParams(IndicatorSeekBar seekBar, int progress, int thumbPosition) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.thumbPosition = thumbPosition;
    }
}
