package com.ixlara.reader.callback;

import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.view.ReaderEvent;

import java.util.List;

/**
 * What ReaderWidget reports to the screen that hosts it: loading, taps, page turns and the
 * chapters it needs next.
 */
public interface ReaderCallback {

    /**
     * True while a chapter is being laid out; false once its first page is shown.
     */
    void onFlyPageToggle(boolean isFly);

    /**
     * A tap: action 0 on the middle of the page (the menu), action 1 on a link with its area.
     */
    void onDrawAreas(String chapterId, String chapterName, List<DrawArea> drawAreas, ReaderEvent readerEvent);

    /**
     * The last page of a chapter with options to choose from was turned.
     */
    void onChapterPreload(ChapterEntity chapter);

    /**
     * The reader leaves this chapter for a neighbour chapter that is already laid out.
     */
    void onChapterChanged(ChapterEntity chapter);

    /**
     * The last page was turned and the next chapter is not laid out yet: the host loads it.
     */
    void onChapterLoaded(ChapterEntity chapter);

    /**
     * The first page was turned back and the previous chapter is not laid out yet: the host loads
     * it.
     */
    void onChapterEnd(ChapterEntity chapter);

    /**
     * The first page of the book was turned back (the book's flyleaf comes before it).
     */
    void onRefresh();

    /**
     * The reader has switched to another chapter.
     */
    void onAnnotationAdded(String chapterId, String chapterName, int chapterIndex, String chapterContent);

    void onPageUpdated(String chapterId, int pageCount, int page, int preChapterIndex, int nextChapterIndex,
                       int chapterIndex, boolean isCacheReady, String chapterName);

    void onPageRendered(String chapterId, int pageCount, int page, int preChapterIndex, int nextChapterIndex,
                        int chapterIndex, boolean isCacheReady, String chapterName);

    /**
     * A jump to another chapter was asked for (the chapter seek bar).
     */
    void onPageChanged(String chapterId, int page, int chapterIndex, String chapterName);
}
