/*
 * Opens the reader screen for a book detail only when that book has a current chapter.
 * openCurrentChapter checks the chapter id, then passes the stored entity through dispatchCallback
 * and dispatchEntity to a LaunchBookContentCallback, which starts BookContentActivity for result.
 * The launcher keeps the activity and the entity given to its constructor.
 */
package com.brarelix.readbook.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarelix.readbook.activity.BookContentActivity;
import com.brarelix.readbook.model.BookDetailEntity;

public class BookContentLauncher {
    private BookDetailEntity bookDetail;
    private Activity activity;

    class LaunchBookContentCallback implements BookDetailCallback {
        @Override
        public void onBookDetail(BookDetailEntity bookDetailEntity) {
            Bundle args = new Bundle();
            args.putParcelable("intent_entity", bookDetailEntity);
            ActivityNavigator.startActivityWithTransition(
                    activity, BookContentActivity.class, 0x400, args, null);
            // Zero enter and exit animations replace the default window transition; no shared
            // elements are passed above.
            activity.overridePendingTransition(0, 0);
        }
    }

    public interface BookDetailCallback {
        void onBookDetail(BookDetailEntity bookDetailEntity);
    }

    public BookContentLauncher(Activity activity, BookDetailEntity bookDetailEntity) {
        bookDetail = bookDetailEntity;
        this.activity = activity;
    }

    private void dispatchEntity(BookDetailCallback callback) {
        callback.onBookDetail(bookDetail);
    }

    private void dispatchCallback(BookDetailCallback callback) {
        dispatchEntity(callback);
    }

    public void openCurrentChapter() {
        String currentChapterId = bookDetail.getCurrent_chapter_id();
        // A null, empty or "0" chapter id starts nothing, and the caller gets no signal.
        if (!TextUtils.isEmpty(currentChapterId) && !currentChapterId.equals("0")) {
            dispatchCallback(new LaunchBookContentCallback());
        }
    }
}
