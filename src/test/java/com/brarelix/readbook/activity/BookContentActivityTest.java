/*
 * Drives the reader through real screens against the test backend. Each test opens book 1's detail
 * page, taps a read or catalogue entry, and starts the BookContentActivity that the detail page
 * asked for, moving the detail page through pause and stop as a backgrounded screen. Page text
 * comes from the reader's private current page, read by reflection. It is rebuilt line by line so
 * that the tests can assert on headings and watch them change. The detail controller and activity
 * are instance state that openDetail sets and startReader and the resume test reuse, so openDetail
 * must run first.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.widget.ReaderWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * Reading a book as the user does: from the book's detail page into the reader, turning pages,
 * the settings menu, leaving and coming back, and a chapter that must be bought.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookContentActivityTest extends AppTestBase {
    /**
     * Kept so a test can stop the detail page while the reader runs and later restart it.
     */
    private ActivityController<BookDetailActivity> detailController;
    private BookDetailActivity detail;

    @Test
    public void firstPageShowsTheChapterAndTurningReachesTheNext() throws Exception {
        signIn("13900001001");
        ReaderWidget reader = read();
        // The page text doubles as the failure message, so a mismatch shows what the reader drew.
        assertTrue(page(reader), page(reader).startsWith("第一章 剑冢\n剑冢里埋着万柄残剑"));

        // The volume keys turn the pages; as written, volume-up turns forward.
        ((BookContentActivity) reader.getContext()).onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The next chapter arrives from the server asynchronously, so the test waits rather than
        // asserts.
        waitFor("chapter 2", () -> page(reader).startsWith("第二章 入门\n青云宗山门前"));
    }

    @Test
    public void changingTheFontSizeLaysThePageOutAgain() throws Exception {
        signIn("13900001002");
        ReaderWidget reader = read();
        String before = page(reader);

        BookContentActivity activity = (BookContentActivity) reader.getContext();
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tapWhenShown(activity.getWindow().getDecorView(), "设置");
        tapText(latestPopup().getContentView(), "A+");
        tapText(latestPopup().getContentView(), "A+");
        // Only a change from the earlier text is checked, not any particular layout.
        waitFor("the page laid out again", () -> !page(reader).equals(before));
    }

    @Test
    public void reopeningResumesWhereTheReaderLeft() throws Exception {
        signIn("13900001003");
        ReaderWidget reader = read();
        // On the first page of chapter 1, one turn is expected to reach chapter 2's heading.
        reader.turnToNextPage();
        waitFor("chapter 2", () -> page(reader).startsWith("第二章"));

        // Back in the reader, then back on the detail page it was opened from.
        BookContentActivity activity = (BookContentActivity) reader.getContext();
        // Back opens a dialog, and tapping 暂不加入 on it lets the reader finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不加入");
        waitFor("the reader closes", activity::isFinishing);
        // Restarting and resuming the detail page, as on a return to it, makes it show the saved
        // progress as 继续阅读.
        detailController.restart().start().resume();
        waitFor("the progress on the detail page", () -> texts(detail.findViewById(R.id.tv_read)).contains("继续阅读"));

        tap(detail.findViewById(R.id.tv_read));
        // The detail page's tap starts a fresh reader, which must open on chapter 2 if the
        // progress was kept.
        ReaderWidget reopened = startReader().findViewById(R.id.read_content_view);
        waitFor("the first page", reopened::getIsInitAready);
        assertTrue(page(reopened), page(reopened).startsWith("第二章 入门"));
    }

    @Test
    public void aLockedChapterOffersTheBuyAndTheBuyFailsWithoutGold() throws Exception {
        // user_id is a string and is parsed to an int further down for addGold.
        String userId = signIn("13900001004").user_id;
        detail = openDetail();
        tap(detail.findViewById(R.id.cl_catalogs));
        // Chapter 3 is the locked one, and the catalogue loads into the popup after it opens,
        // hence the wait.
        tapWhenShown(latestPopup().getContentView(), "第三章 试炼");
        BookContentActivity activity = startReader();
        View popup = activity.findViewById(R.id.popup_window_auto_buy);
        // The buy popup shows with a price of 10 for this chapter.
        waitFor("the buy popup", () -> popup.getVisibility() == View.VISIBLE && texts(popup).contains("本章价格：10"));
        // The recharge row shows because the freshly signed-in user cannot pay.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_recharge).getVisibility());

        // Auto-subscribe on: the chapter is bought as it opens, and with no gold that fails.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tap(activity.findViewById(R.id.iv_more));
        tapText(latestPopup().getContentView(), "开启自动订阅");
        waitFor("auto-subscribe", () -> "开启自动订阅成功".equals(lastToast()));
        // Picking the same chapter again tries the automatic buy, which must fail with the 糖豆不足
        // toast.
        chooseChapter(activity, "第三章 试炼");
        waitFor("the refusal", () -> "糖豆不足，请充值".equals(lastToast()));
        assertEquals(View.VISIBLE, popup.getVisibility());
        ReaderWidget reader = activity.findViewById(R.id.read_content_view);
        // With the chapter unbought, the page holds only its heading.
        assertEquals("第三章 试炼", page(reader));

        // 100 added covers the price of 10, so the next open buys the chapter and hides the popup.
        server.addGold(Integer.parseInt(userId), 100);
        chooseChapter(activity, "第三章 试炼");
        waitFor("the bought chapter", () -> page(reader).startsWith("第三章 试炼\n外门试炼") && popup.getVisibility() == View.GONE);
    }

    /** Opens book 1's detail, taps "start reading" and waits for the reader's first page. */
    private ReaderWidget read() {
        // Stored in the field so that startReader can read the intent this page starts.
        detail = openDetail();
        tap(detail.findViewById(R.id.tv_read));
        // The reader's content only lays out after its first page loads; getIsInitAready turns
        // true then.
        ReaderWidget reader = startReader().findViewById(R.id.read_content_view);
        waitFor("the first page", reader::getIsInitAready);
        return reader;
    }

    /** Picks the chapter in the reader's catalogue, opened from its menu. */
    private static void chooseChapter(BookContentActivity activity, String name) {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tapWhenShown(activity.getWindow().getDecorView(), "目录");
        tapWhenShown(latestPopup().getContentView(), name);
    }

    private BookDetailActivity openDetail() {
        // The book id travels as an int extra named "novel_id".
        detailController = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("novel_id", 1));
        BookDetailActivity activity = detailController.setup().get();
        // Waits for the book's title, which arrives from the server.
        waitFor("the detail", () -> texts(activity.getWindow().getDecorView()).contains("万古剑尊"));
        return activity;
    }

    /** Starts the reader the detail page asked for, the detail page going to the background. */
    private BookContentActivity startReader() {
        // Peeking leaves the intent in place, so the get on the next line still finds it.
        waitFor("the reader's start", () -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        // Pausing and stopping the detail page puts it where a restart can bring it back later.
        detailController.pause().stop();
        return Robolectric.buildActivity(BookContentActivity.class, intent).setup().get();
    }

    /** Taps the text once it shows under the view. */
    private static void tapWhenShown(View root, String text) {
        // tapText fails at once when nothing matches, so the text must be on screen before it
        // runs.
        waitFor(text, () -> texts(root).contains(text));
        tapText(root, text);
    }

    private static PopupWindow latestPopup() {
        // The application's shadow records every popup window, so this is the one shown last
        // anywhere in the app.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The words of the page the reader shows, a line each. */
    private static String page(ReaderWidget reader) {
        try {
            // getCurrentPage is private to ReaderWidget, so it is reached by reflection.
            Method current = ReaderWidget.class.getDeclaredMethod("getCurrentPage");
            current.setAccessible(true);
            PageInfo page = (PageInfo) current.invoke(reader);
            StringBuilder text = new StringBuilder();
            // A page not yet laid out (null) yields an empty string rather than an exception.
            for (LineInfo line : page == null ? new java.util.ArrayList<LineInfo>() : page.getLineInfoList()) {
                for (DrawArea area : line.getDrawAreaList()) {
                    // Each draw area is cast to WordArea; any other kind of area would throw
                    // ClassCastException here.
                    text.append(((WordArea) area).getText());
                }
                text.append('\n');
            }
            // trim drops the newline that ends the last line.
            return text.toString().trim();
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so a renamed method fails the test and is
            // not skipped.
            throw new AssertionError(e);
        }
    }
}
