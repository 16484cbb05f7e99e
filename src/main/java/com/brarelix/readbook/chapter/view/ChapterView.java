/*
 * Callbacks a chapter screen implements, so other code can push to it a book and chapter, the next
 * chapter, comments, content, a menu with page state, errors or coded messages, and can end
 * loading.
 */
package com.brarelix.readbook.chapter.view;

import com.brarelix.readbook.base.view.BaseView;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.view.PageBitmapCache;

public interface ChapterView extends BaseView {

    void showBookChapter(BookEntity book, ChapterEntity chapter);

    void showError();

    void showNextChapter(ChapterEntity chapter);

    void showChapterComments(ChapterEntity chapterEntity);

    void hideLoading();

    void showChapterWithMenu(ChapterEntity chapter, PageBitmapCache.PageState state);

    void showChapterContent(ChapterEntity chapter);

    void showMessage(String errorMsg, int errorCode);
}
