/*
 * Runs the author flows through the app's screens. A reader's first novel becomes an author
 * account and a listed book that another user can read, and a saved draft is published from the
 * drafts page. Chapter order survives a recreate and flips with the sort button, and a taken title
 * is refused. Tag edits and a channel change are checked on the book's detail, and an interactive
 * chapter keeps its question and options. Shared helpers fill the chapter editor, wait for each
 * new popup by comparing it with the one seen before, and find a novel's row in the author list.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.bookcontent.fragment.AuthorChapterListFragment;
import com.brarelix.readbook.module.bookcontent.fragment.ChapterDraftListFragment;
import com.brarelix.readbook.module.bookcontent.model.ChapterBean;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.brarelix.readbook.widget.MyTabView;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.ixlara.corelibrary.util.ClickUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Writing: a reader's first novel from the Mine tab, a draft saved then published, a
 * title already taken, the options of an interactive novel's chapter, and a novel's tags edited.
 */
public class WritingTest extends AppTestBase {

    /**
     * Returns all text of an activity's window, which the tests search with contains.
     */
    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Repeats a ten-character phrase until the text reaches at least the given length. For
     * example, text(520) yields exactly 520 characters and text(1300) yields 1300. When the length
     * is not a multiple of ten, the result can overshoot by up to nine characters.
     */
    private static String text(int length) {
        StringBuilder out = new StringBuilder();
        while (out.length() < length) {
            out.append("山高月小，水落石出。");
        }
        return out.toString();
    }

    /**
     * Fills only the two text fields; the caller still has to tap the save or publish control.
     */
    private static void write(CreateNewChapterActivity editor, String name, String content) {
        ((EditText) editor.findViewById(R.id.et_chapter_name)).setText(name);
        ((EditText) editor.findViewById(R.id.et_chapter_content)).setText(content);
    }

    /** Skips the author's words; the dialog ignores a tap within two seconds of the editor's last. */
    private static void skipAuthorWords() throws InterruptedException {
        Thread.sleep(2000);
        // Acts on whatever dialog was shown last, so it must run right after the tap that opens
        // the author's words.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_positive).performClick();
    }

    /**
     * Waits until the application's latest popup differs from the given one and returns it.
     * Callers pass the popup seen before their tap, so an older popup is never taken for the new
     * one.
     */
    private static PopupWindow popupAfter(PopupWindow before) {
        waitFor("a popup", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the first category and the first theme tag. */
    private static void chooseCategoryAndTag(EditWritingInfoActivity info) {
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The tap sits inside the condition, so it is repeated on each check until a new popup
        // appears, rather than relying on a single tap.
        waitFor("categories", () -> {
            info.findViewById(R.id.cl_writing_classify).performClick();
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        PopupWindow categories = popupAfter(before);
        // The first row of the category popup is chosen, and the tag popup is then awaited as the
        // one following the category popup.
        ViewGroup items = categories.getContentView().findViewById(R.id.ll_layout_pop);
        items.getChildAt(0).findViewById(R.id.btn_item).performClick();
        info.findViewById(R.id.cl_writing_label).performClick();
        PopupWindow tags = popupAfter(categories);
        ((TagFlowLayout) tags.getContentView().findViewById(R.id.tag_flowlayout_theme)).getChildAt(0).performClick();
        // Closing the tag popup returns the test to the info screen before the caller taps save.
        tags.dismiss();
    }

    /** The row of the novel in the author's list. */
    private static View row(MyWritingListActivity list, String title) {
        waitFor(title + " listed", () -> screen(list).contains(title));
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The index loop has no bound because the wait above has already seen the title on screen,
        // so one of the attached rows holds it.
        for (int i = 0; ; i++) {
            if (texts(rows.getChildAt(i)).contains(title)) {
                return rows.getChildAt(i);
            }
        }
    }

    @Test
    public void newNovelWithOneChapterIsListedAndReadableInTheStore() throws Exception {
        signIn("13900001401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        waitFor("the Mine tab", () -> main.findViewById(R.id.ll_my_writings) != null);
        // The tab's taps are guarded against double taps by a time that outlives other tests.
        ClickUtil.reset();
        main.findViewById(R.id.ll_my_writings).performClick();
        CreateWritingActivity create = started(main, CreateWritingActivity.class);
        ((EditText) create.findViewById(R.id.et_title)).setText("山海长歌");
        create.findViewById(R.id.right_layout).performClick();

        CreateNewChapterActivity editor = started(create, CreateNewChapterActivity.class);
        String content = text(520);
        write(editor, "第一章 出山", content);
        editor.findViewById(R.id.right_layout).performClick();
        // Publishing from the editor shows the author's words dialog, which must be passed before
        // the info screen starts.
        skipAuthorWords();

        // A reader who is no author yet names the pen name and password of the new author account.
        EditWritingInfoActivity info = started(editor, EditWritingInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_pen_name)).setText("山海客");
        ((EditText) info.findViewById(R.id.et_account_password)).setText("a1b2c3");
        ((EditText) info.findViewById(R.id.et_account_password_again)).setText("a1b2c3");
        ((CheckBox) info.findViewById(R.id.cb_pb)).setChecked(true);
        // The category and theme tag are chosen before the save tap, which leads to the author's
        // novel list.
        chooseCategoryAndTag(info);
        info.findViewById(R.id.right_layout).performClick();

        MyWritingListActivity list = started(info, MyWritingListActivity.class);
        assertTrue(texts(row(list, "山海长歌")).contains("最新章节：第一章 出山"));
        row(list, "山海长歌").findViewById(R.id.btn_update_writing).performClick();
        // The update button's intent is not launched here; only its novel_id extra is read, to
        // learn the new novel's id.
        int novelId = Shadows.shadowOf(list).getNextStartedActivity().getIntExtra("novel_id", 0);

        // A second account reads chapter 1 through the API, so the content check shows another
        // user can read the book, not only its author.
        signIn("13900001402");
        HashMap<String, String> chapter = new HashMap<>();
        chapter.put("novel_id", String.valueOf(novelId));
        chapter.put("order", "1");
        assertEquals(content, ApiClient.getInstance().getCustomApi().chapterDetail(chapter).blockingFirst().data.chapter.content.content);
    }

    @Test
    public void draftSavedThenPublishedBecomesAChapter() throws Exception {
        signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterListActivity.class).putExtra("novel_id", 3);
        ChapterListActivity chapters = Robolectric.buildActivity(ChapterListActivity.class, intent).setup().get();
        waitFor("the chapters", () -> screen(chapters).contains("第三章 雨天"));
        chapters.findViewById(R.id.btn_update_chapter).performClick();
        CreateNewChapterActivity editor = started(chapters, CreateNewChapterActivity.class);
        // The novel is paid, so its chapters need 1200 words.
        write(editor, "第九章 来信", text(1300));
        // Saving asks for confirmation through tv_sure, and the editor finishing is taken as the
        // draft being stored.
        editor.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("the draft saved", editor::isFinishing);

        ((ViewPager) chapters.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager is the drafts list. The new chapter must appear there and not among
        // the published chapters.
        waitFor("the draft", () -> texts(page(chapters, ChapterDraftListFragment.class)).contains("第九章 来信"));
        assertFalse(texts(page(chapters, AuthorChapterListFragment.class)).contains("第九章 来信"));
        RecyclerView drafts = page(chapters, ChapterDraftListFragment.class).findViewById(R.id.recycle_view);
        // The first draft row is the one just saved, and tapping it reopens the editor on that
        // draft.
        drafts.getChildAt(0).performClick();
        CreateNewChapterActivity draft = started(chapters, CreateNewChapterActivity.class);
        // Publishing the draft passes the author's words dialog as a new chapter does. Both pages
        // are then checked, because the chapter must move from drafts to chapters rather than be
        // copied.
        draft.findViewById(R.id.right_layout).performClick();
        skipAuthorWords();
        waitFor("the draft published", draft::isFinishing);
        waitFor("the new chapter", () -> texts(page(chapters, AuthorChapterListFragment.class)).contains("第九章 来信"));
        waitFor("the draft gone", () -> !texts(page(chapters, ChapterDraftListFragment.class)).contains("第九章 来信"));
    }

    @Test
    public void chaptersAreSortedOnTheScreenRecreatedAfterARotation() {
        signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterListActivity.class).putExtra("novel_id", 3);
        // The controller is kept so the activity can be recreated as on a rotation.
        // controller.get() returns the new instance afterwards.
        ActivityController<ChapterListActivity> controller = Robolectric.buildActivity(ChapterListActivity.class, intent).setup();
        waitFor("the chapters", () -> screen(controller.get()).contains("第三章 雨天"));
        controller.recreate();
        ChapterListActivity chapters = controller.get();
        waitFor("the chapters again", () -> screen(chapters).contains("第三章 雨天"));
        // Before sorting, the third chapter sits above the first. The sort button must reverse
        // that order on the recreated screen.
        String before = texts(page(chapters, AuthorChapterListFragment.class));
        assertTrue(before.indexOf("第三章 雨天") < before.indexOf("第一章 花店"));
        tap(chapters.findViewById(R.id.iv_sort_type));
        waitFor("the first chapter first", () -> {
            String shown = texts(page(chapters, AuthorChapterListFragment.class));
            return shown.indexOf("第一章 花店") < shown.indexOf("第三章 雨天");
        });
    }

    @Test
    public void titleAlreadyTakenIsRefused() {
        signIn("13800000002");
        CreateWritingActivity create = Robolectric.buildActivity(CreateWritingActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("万古剑尊");
        create.findViewById(R.id.right_layout).performClick();
        waitFor("the refusal", () -> "书籍名称已存在".equals(lastToast()));
        // The refusal is recognised by its toast text, and no started activity means the chapter
        // editor was never opened.
        assertNull(Shadows.shadowOf(create).getNextStartedActivity());
    }

    /** The author of 万古剑尊 opens its details from the writing tab. */
    private static UpdateWritingInfoActivity openSwordNovelsInfo() {
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MyTabView) main.findViewById(R.id.my_tab_view)).selectTab(2);
        // Selecting tab 2 starts the author's novel list as a separate activity.
        MyWritingListActivity list = started(main, MyWritingListActivity.class);
        // 万古剑尊 is listed fourth, below the screen: the user scrolls down to it
        waitFor("the novels", () -> screen(list).contains("旧时光"));
        ((RecyclerView) list.findViewById(R.id.recycle_view)).scrollBy(0, 10_000);
        tap(row(list, "万古剑尊").findViewById(R.id.btn_update_detail));
        UpdateWritingInfoActivity info = started(list, UpdateWritingInfoActivity.class);
        // 修仙 on the screen marks the novel's current tags as loaded, and the tag tests then edit
        // them.
        waitFor("the novel's tags", () -> screen(info).contains("修仙"));
        return info;
    }

    @Test
    public void novelsTagsEditedBesideItsThemeTagAreSavedAndASecondThemeTagIsRefused() {
        UpdateWritingInfoActivity info = openSwordNovelsInfo();
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(info.findViewById(R.id.cl_writing_label));
        View tags = popupAfter(before).getContentView();
        // The popup counts chosen tags out of three, and this novel starts with 修仙 and 热血 chosen.
        waitFor("修仙 and 热血 chosen", () -> texts(tags).contains("已选标签（2/3）"));
        // 星际 would be a second theme tag, so it is refused with a toast and the count stays at
        // two. 系统 is an element tag and fills the third place.
        tapText(tags.findViewById(R.id.tag_flowlayout_theme), "星际");
        assertEquals("题材标签有且只能选择一个哦~", lastToast());
        tapText(tags.findViewById(R.id.tag_flowlayout_element), "系统");
        assertTrue(texts(tags).contains("已选标签（3/3）"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tap(info.findViewById(R.id.right_layout));
        waitFor("the tags saved", info::isFinishing);

        // Novel 1 is the novel whose tags were just saved. Its detail must show all three chosen
        // tags and not the refused 星际.
        Intent open = new Intent().putExtra("novel_id", 1);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        waitFor("the book's tags", () -> screen(detail).contains("系统"));
        assertTrue(screen(detail).contains("修仙") && screen(detail).contains("热血"));
        assertFalse(screen(detail).contains("星际"));
    }

    @Test
    public void aNovelMovedToAnotherChannelIsSavedWithThatChannelsTagsOnly() {
        UpdateWritingInfoActivity info = openSwordNovelsInfo();
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(info.findViewById(R.id.cl_writing_label));
        PopupWindow boys = popupAfter(before);
        // The boys' tag popup is only checked and closed, to show the tags offered before the
        // channel changes.
        waitFor("the boys' tags", () -> texts(boys.getContentView()).contains("修仙"));
        boys.dismiss();
        forgetReaderTaps();
        tap(info.findViewById(R.id.cl_writing_classify));
        PopupWindow categories = popupAfter(boys);
        // Choosing 女生 in the category popup changes the channel, after which the tag popup is
        // expected to offer 甜宠 instead.
        tapText(categories.getContentView(), "女生");
        forgetReaderTaps();
        tap(info.findViewById(R.id.cl_writing_label));
        View girls = popupAfter(categories).getContentView();
        waitFor("the girls' tags", () -> texts(girls).contains("甜宠"));
        tapText(girls.findViewById(R.id.tag_flowlayout_theme), "甜宠");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tap(info.findViewById(R.id.right_layout));
        waitFor("the novel saved", info::isFinishing);

        Intent open = new Intent().putExtra("novel_id", 1);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        // Only the new channel's tag remains on the detail; 修仙 from the old channel is gone after
        // the save.
        waitFor("the book's tags", () -> screen(detail).contains("甜宠"));
        assertFalse(screen(detail).contains("修仙"));
    }

    @Test
    public void interactiveNovelKeepsItsChaptersOptions() throws Exception {
        signIn("13800000002");
        CreateWritingActivity create = Robolectric.buildActivity(CreateWritingActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("岔路口");
        // The interactive option gives the editor a question with answers, and 互动 in the author's
        // list later shows the choice was kept.
        create.findViewById(R.id.rb_interactive_novel).performClick();
        create.findViewById(R.id.right_layout).performClick();

        CreateNewChapterActivity editor = started(create, CreateNewChapterActivity.class);
        write(editor, "第一章 岔路", text(520));
        // The first insert tap, once its confirm dialog is accepted, adds the vote block with one
        // answer row.
        editor.findViewById(R.id.ll_insert).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ((EditText) editor.findViewById(R.id.et_vote_title)).setText("往哪走？");
        RecyclerView options = editor.findViewById(R.id.rv_answer);
        waitFor("the option", () -> options.getChildCount() == 1);
        ((EditText) options.getChildAt(0).findViewById(R.id.et_answer)).setText("向左");
        // Publishing with a single answer is refused with a toast, so at least two answers are
        // needed.
        editor.findViewById(R.id.right_layout).performClick();
        assertEquals("选项不足，请补充哦~", lastToast());

        // A 900 ms pause separates this insert tap from the earlier taps on the editor.
        Thread.sleep(900);
        // This second insert tap adds a second answer row directly, without the confirm dialog
        // seen the first time.
        editor.findViewById(R.id.ll_insert).performClick();
        waitFor("the second option", () -> options.getChildCount() == 2);
        ((EditText) options.getChildAt(1).findViewById(R.id.et_answer)).setText("向右");
        editor.findViewById(R.id.right_layout).performClick();
        EditWritingInfoActivity info = started(editor, EditWritingInfoActivity.class);
        chooseCategoryAndTag(info);
        info.findViewById(R.id.right_layout).performClick();

        MyWritingListActivity list = started(info, MyWritingListActivity.class);
        assertTrue(texts(row(list, "岔路口")).contains("互动"));
        row(list, "岔路口").findViewById(R.id.btn_update_writing).performClick();
        // The chapter list is asked for in ascending order, so get(0) is the first chapter. The
        // novel id again comes from the unlaunched update intent.
        HashMap<String, Object> query = new HashMap<>();
        query.put("page", 1);
        query.put("novel_id", Shadows.shadowOf(list).getNextStartedActivity().getIntExtra("novel_id", 0));
        query.put("sequence", "asc");
        ChapterBean first = AuthorApiClient.getInstance().getAuthorApi().authorChapterList(query).blockingFirst().data.chapters.data.get(0);
        assertEquals("往哪走？", first.question);
        assertEquals(Arrays.asList("向左", "向右"), first.options);
    }
}
