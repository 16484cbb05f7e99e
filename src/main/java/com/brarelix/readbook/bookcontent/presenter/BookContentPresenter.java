package com.brarelix.readbook.bookcontent.presenter;

import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.view.PageBitmapCache.PageState;
import com.ixlara.reader.widget.ReaderWidget;

public interface BookContentPresenter {
    float getChapterProgress(int chapterIndex);

    /**
     * 打开书籍
     */
    void openBook();

    /**
     * 加载下一章
     *
     * @param chapterIndex
     */
    void loadNextChapter(int chapterIndex);

    /**
     * 加载章节
     * @param chapterId
     * @param chapterIndex
     * @param chapterOffSet
     * @param pageState
     */
    void loadChapter(String chapterId, int chapterIndex, int chapterOffSet,int option_type, PageState pageState);

    /**
     * 设置动画模式
     *
     * @param pageWidget
     * @param animMode
     */
    void setPageAnimation(ReaderWidget pageWidget, int animMode);

    /**
     * 加载上一章
     *
     * @param currentChapter
     * @param chapterIndex
     */
    void loadPreviousChapter(String currentChapter, int chapterIndex);

    /**
     * 按自动购买设置加载当前章节
     * @param auto_buy_chapter
     * @param chapterEntity
     */
    void loadInitialChapter(boolean auto_buy_chapter, ChapterEntity chapterEntity);
}
