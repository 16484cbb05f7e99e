/*
 * Callback an adapter uses to report a tapped chapter, or to ask the popup that owns it to close.
 */
package com.brarelix.readbook.widget.bookmenu;

import android.view.View;

public interface ChapterClickListener {
    void onChapterSelected(View view, String chapterId, int position, boolean isVip);

    void onDismissRequested();
}
