package com.brarelix.readbook.widget.bookmenu;

import android.view.View;
import android.widget.SeekBar;

/**
 * Callbacks from the reader menu to the screen that hosts it.
 */
public interface MenuActionListener {
    void onSettingsClick();

    /**
     * A drag on the chapter seek bar; status is the bar's maximum.
     */
    void onSeekBarProgress(SeekBar seekBar, int progress, boolean fromUser, int status);

    /**
     * The last two parameters are an int and then a boolean, unlike ChapterClickListener.
     */
    void onChapterSelected(View view, String chapterId, int isVip, boolean viewType);

    void onBackClick(View view);

    void onRewardClick();

    void onNextChapterClick();

    void goToPreviousChapter();

    /**
     * The night/day toggle and the stored theme at start-up: the reader takes the theme.
     */
    void applyReaderTheme(int theme);

    void onFlipTypeSelected(View view, int flipType);
}
