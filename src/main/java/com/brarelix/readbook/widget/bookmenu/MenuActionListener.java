package com.brarelix.readbook.widget.bookmenu;

import android.view.View;
import android.widget.SeekBar;

/**
 * Callbacks from the reader menu to the screen that hosts it.
 */
public interface MenuActionListener {
    void onPageChanged(int newPos);

    void onSettingsClick();

    void onCatalogClick();

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser,int status);

    /**
     * The last two parameters are an int and then a boolean, unlike ChapterClickListener.
     */
    void onChapterSelected(View view, String chapterId, int isVip, boolean viewType);

    void onMenuHidden();

    void onBackClick(View view);

    void onItemClick(View view, int index);

    void onMenuShown();
}
