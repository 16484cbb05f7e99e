/*
 * Opens a book's detail page the way the store does: wait for the store's first book, tap its
 * title, then start the activity it asked for. One test reads the book's details and catalogue
 * while signed out. The other signs in, adds the book to the shelf and switches MainActivity to
 * its shelf tab to find it.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyTabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The book's detail page as the store opens it: the book and its catalogue from the server, and
 * adding it to the shelf.
 */
public class BookDetailActivityTest extends AppTestBase {

    @Test
    public void openedFromTheStoreItShowsTheBookAndItsChapters() {
        BookDetailActivity detail = openFromStore(Robolectric.buildActivity(MainActivity.class).setup().get());
        View screen = detail.getWindow().getDecorView();
        waitFor("the book", () -> texts(screen).contains("剑冢少年林尘拾得一柄断剑"));
        // The two texts must come from consecutive visible text views, since texts joins them a
        // line each.
        assertTrue(texts(screen), texts(screen).contains("墨白\n连载中"));

        tap(detail.findViewById(R.id.cl_catalogs));
        View catalogue = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the chapters", () -> texts(catalogue).contains("第一章 剑冢"));
        // The regex strips each chapter's line of a four-digit year, month, day and word count,
        // leaving the headings. They are expected from the last chapter down to the first.
        assertEquals("目录\n第四章 剑心\n第三章 试炼\n第二章 入门\n第一章 剑冢",
                texts(catalogue).replaceAll("\n\\d{4}-\\d\\d-\\d\\d \\d+字", "").trim());
    }

    @Test
    public void aBookAddedToTheShelfIsListedOnTheShelf() {
        signIn("13900001101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookDetailActivity detail = openFromStore(main);
        tap(detail.findViewById(R.id.tv_add_shelf));
        // Adding is confirmed by the button's own text changing to 已在书架.
        waitFor("on the shelf", () -> texts(detail.findViewById(R.id.tv_add_shelf)).contains("已在书架"));

        ((MyTabView) main.findViewById(R.id.my_tab_view)).selectTab(1);
        // Tab 1 is the shelf, and the shelf row shows the title followed by the chapter count.
        waitFor("the shelf's book", () -> texts(main.getWindow().getDecorView()).contains("万古剑尊\n更新至4章"));
    }

    /** Taps the store's first book and opens the detail page the tap starts. */
    private static BookDetailActivity openFromStore(MainActivity main) {
        waitFor("the store", () -> texts(main.getWindow().getDecorView()).contains("万古剑尊"));
        tapText(main.getWindow().getDecorView(), "万古剑尊");
        return started(main, BookDetailActivity.class);
    }
}
