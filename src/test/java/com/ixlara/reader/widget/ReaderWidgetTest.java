/*
 * Drives a ReaderWidget laid out at 720 × 1280 through a move to the next chapter, a reopen that
 * resumes at the stored page, and a locked chapter with its purchase overlay. A Callback records
 * chapter events into calls. setUp releases the ReadSession singleton and builds the book, and
 * open builds, initialises and waits for each widget. Each test checks the widget's page and
 * chapter, and also the session or the stored ReadRecord for book 88.
 */
package com.ixlara.reader.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.reader.callback.ReaderCallback;
import com.ixlara.reader.model.ContentTest;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.view.ReaderEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events are recorded as "next N" from onChapterLoaded and "changed N" from onChapterChanged,
     * followed by the locked-overlay choices.
     */
    private final List<String> calls = new ArrayList<>();
    private BookEntity book;

    @Before
    public void setUp() {
        // The ReadSession singleton is released so no test inherits another test's chapter or
        // first-load state.
        ReadSession.getInstance().release();
        book = new BookEntity();
        book.setBook_id("88");
        book.setBookName("远行");
        book.setChapterCount(10);
    }

    @Test
    public void turningPastTheLastPageAsksForTheNextChapterThenEntersIt() throws Exception {
        ReaderWidget widget = open(chapter(1));
        // Turning continues until it fails, and each successful turn lands past page 1.
        while (widget.turnToNextPage()) {
            assertTrue(widget.getPage() > 1);
        }
        assertTrue(widget.isLastPage());
        // The last event recorded at the end of the chapter is onChapterLoaded for chapter 1.
        assertEquals("next 1", calls.get(calls.size() - 1));

        // Chapter 2 may not be ready at once, so the turn is retried every 20 ms for up to 10
        // seconds.
        widget.setNextChapter(chapter(2));
        long end = System.currentTimeMillis() + 10000;
        while (!widget.turnToNextPage() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(2, widget.getChapterIndex());
        assertEquals(1, widget.getPage());
        assertTrue(calls.contains("changed 1"));
        assertEquals(2, ReadSession.getInstance().getChapterIndex());
        // The move also stored book 88's place as chapter 2, page 1.
        ReadRecord record = ReadRecordHelper.getReadRecord(context, "88");
        assertEquals(2, record.chapterIndex);
        assertEquals(1, record.page);
    }

    @Test
    public void reopeningResumesAtTheStoredPage() throws Exception {
        // This case runs with a token stored in UserInfoPrefs.
        UserInfoPrefs.getInstance().putString("token", "t1");
        ReaderWidget first = open(chapter(1));
        first.turnToNextPage();
        first.turnToNextPage();
        // Two turns from page 1 reach page 3.
        assertEquals(3, first.getPage());

        // With the first-load flag set, the next open resumes from the stored place and then
        // clears the flag.
        ReadSession.getInstance().setFirstLoad(true);
        ReaderWidget reopened = open(chapter(1));
        assertEquals(3, reopened.getPage());
        assertFalse(ReadSession.getInstance().isFirstLoad());
    }

    @Test
    public void lockedChapterOverlayOnlyReportsTheChoice() throws Exception {
        ChapterEntity locked = chapter(3);
        // With no content, result type 1 and a price of 12, the chapter shows the overlay with the
        // recharge row and no buy row.
        locked.setChapterContent("");
        locked.setResult_type(1);
        locked.setPrice(12);
        ReaderWidget widget = open(locked);
        NeedAutoBuyPopupWindow popup = new NeedAutoBuyPopupWindow(context);
        popup.setOnLayoutClickListener(new NeedAutoBuyPopupWindow.OnLayoutClickListener() {
            @Override
            public void onBuyClick(boolean autoBuyOnToggle, ChapterEntity chapterEntity) {
                calls.add("buy " + chapterEntity.getChapterIndex());
            }

            @Override
            public void onAdUnlockClick() {
                calls.add("ad");
            }

            @Override
            public void onRechargeClick() {
                calls.add("recharge");
            }
        });
        widget.setNeedAutoBuyPopupWindow(popup);
        // The overlay is attached before the refresh, so the refresh can show it.
        widget.resetAndRefresh();

        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(com.ixlara.reader.R.id.ll_recharge).getVisibility());
        assertEquals(View.GONE, popup.findViewById(com.ixlara.reader.R.id.ll_buy).getVisibility());
        popup.findViewById(com.ixlara.reader.R.id.btn_recharge).performClick();
        assertEquals("recharge", calls.get(calls.size() - 1));
        // While the chapter is locked, a turn fails and the widget stays on chapter 3.
        assertFalse(widget.turnToNextPage());
        assertEquals(3, widget.getChapterIndex());
    }

    private ChapterEntity chapter(int index) {
        ChapterEntity chapter = new ChapterEntity();
        chapter.setChapterId("c" + index);
        chapter.setChapterIndex(index);
        // The neighbouring indices point at the chapters on either side, so chapter 1's previous
        // index is 0.
        chapter.setPreChapterIndex(index - 1);
        chapter.setNextChapterIndex(index + 1);
        chapter.setChapterName("第" + index + "章");
        // Twenty-five paragraphs fill several pages, enough for the reopen test to reach page 3.
        chapter.setChapterContent(ContentTest.chapterText(25));
        return chapter;
    }

    /**
     * A laid-out reader on the chapter, once its first page is shown.
     */
    private ReaderWidget open(ChapterEntity chapter) throws InterruptedException {
        ReaderWidget widget = new ReaderWidget(context);
        // Exact measure specs give the widget the same 720 × 1280 page size that ContentTest lays
        // out.
        widget.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 720, 1280);
        widget.initReader(book, chapter, 36f, new Callback());
        long end = System.currentTimeMillis() + 10000;
        // Initialisation completes through main-looper work, so the loop idles the looper between
        // sleeps until getIsInitAready reports true or 10 seconds pass.
        while (!widget.getIsInitAready() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(widget.getIsInitAready());
        return widget;
    }

    /**
     * Only the chapter-loaded and chapter-changed callbacks record anything; the others do
     * nothing.
     */
    private class Callback implements ReaderCallback {
        @Override
        public void onFlyPageToggle(boolean isFly) {
        }

        @Override
        public void onDrawAreas(String chapterId, String chapterName, List<DrawArea> drawAreas, ReaderEvent readerEvent) {
        }

        @Override
        public void onChapterPreload(ChapterEntity chapter) {
        }

        @Override
        public void onChapterChanged(ChapterEntity chapter) {
            calls.add("changed " + chapter.getChapterIndex());
        }

        @Override
        public void onChapterLoaded(ChapterEntity chapter) {
            calls.add("next " + chapter.getChapterIndex());
        }

        @Override
        public void onChapterEnd(ChapterEntity chapter) {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onAnnotationAdded(String chapterId, String chapterName, int chapterIndex, String chapterContent) {
        }

        @Override
        public void onPageUpdated(String chapterId, int pageCount, int page, int preChapterIndex, int nextChapterIndex,
                                  int chapterIndex, boolean isCacheReady, String chapterName) {
        }

        @Override
        public void onPageRendered(String chapterId, int pageCount, int page, int preChapterIndex, int nextChapterIndex,
                                   int chapterIndex, boolean isCacheReady, String chapterName) {
        }

        @Override
        public void onPageChanged(String chapterId, int page, int chapterIndex, String chapterName) {
        }
    }
}
