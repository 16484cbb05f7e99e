/*
 * Tests the shelf tab of MainActivity against the test server: books are added through the shelf
 * API, then the tab is opened and its grid or list checked. Each test signs in with a different
 * phone number. openShelf must run before menu, because menu reads the main field that openShelf
 * sets. The waits poll until the asynchronous loads settle.
 */
package com.brarelix.readbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.model.BookDetailEntity;
import com.brarelix.readbook.module.bookcontent.activity.ShelfDeleteTogetherActivity;
import com.brarelix.readbook.presenter.ApiClient;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ReadRecordHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

/** The shelf tab of the main screen: its books in a grid or a list, deleting, opening a book. */
public class BookShelfFragmentTest extends AppTestBase {
    /**
     * Set by openShelf and used by menu and the tests; it is null until openShelf runs.
     */
    private MainActivity main;

    /**
     * Stars each id on the signed-in user's shelf in the order given, and fails the test on any
     * nonzero response code.
     */
    private static void addToShelf(String... ids) {
        for (String id : ids) {
            HashMap<String, String> map = new HashMap<>();
            map.put("novel_id", id);
            assertEquals(0, ApiClient.getInstance().getCustomApi().bookShelfStar(map).blockingFirst().code);
        }
    }

    /**
     * The wait needs both that the view exists and that exactly the expected number of items are
     * laid out, since the list fills in only after the server answers.
     */
    private RecyclerView openShelf(int id, int books) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(1);
        waitFor("the shelf's books", () -> main.findViewById(id) != null && ((RecyclerView) main.findViewById(id)).getChildCount() == books);
        return main.findViewById(id);
    }

    /** Taps an entry of the shelf's "more" menu. */
    private void menu(int entry) {
        tap(main.findViewById(R.id.iv_shelf_more));
        // The menu is a popup window, so its entry is found through Robolectric's latest popup
        // rather than through the activity's views.
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    @Test
    public void addedBooksAreListed() {
        signIn("13900001401");
        addToShelf("1", "2", "3");
        String shown = texts(openShelf(R.id.recyclerview_grid, 3));
        assertTrue(shown, shown.contains("万古剑尊") && shown.contains("星河纪元") && shown.contains("春风十里"));
    }

    @Test
    public void deletingTwoTogetherLeavesTheRest() {
        signIn("13900001402");
        addToShelf("1", "2", "3");
        RecyclerView grid = openShelf(R.id.recyclerview_grid, 3);
        menu(R.id.rl_shelf_delete_together);
        ShelfDeleteTogetherActivity delete = started(main, ShelfDeleteTogetherActivity.class);
        RecyclerView books = delete.findViewById(R.id.recycle_view);
        waitFor("the books to choose", () -> books.getChildCount() == 3);
        // Choosing the first and third of the three items leaves one book, and the check below
        // expects it to be 星河纪元.
        tap(books.getChildAt(0));
        tap(books.getChildAt(2));
        tap(delete.findViewById(R.id.btn_delete));
        waitFor("the delete screen closed", delete::isFinishing);
        // The grid captured before the delete screen opened is reused, so this waits for the shelf
        // to refresh after the other activity finishes.
        waitFor("the shelf reloaded", () -> grid.getChildCount() == 1);
        assertTrue(texts(grid).contains("星河纪元"));
    }

    @Test
    public void bookTappedInListOpensWhereItWasLastRead() {
        signIn("13900001403");
        addToShelf("3");
        openShelf(R.id.recyclerview_grid, 1);
        // The read record is saved locally after the shelf has loaded; the list opened next must
        // pick up chapterIndex 2 from it.
        ReadRecord record = new ReadRecord();
        record.bookId = "3";
        record.chapterIndex = 2;
        ReadRecordHelper.save(main, record);
        menu(R.id.rl_list_mode);
        RecyclerView list = main.findViewById(R.id.recyclerview_list);
        waitFor("the list", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        // Tapping the book starts the reader through an Intent, and its parcelable intent_entity
        // carries the book id and chapter index read back here.
        waitFor("the reading page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent reader = shadowOf(main).getNextStartedActivity();
        BookDetailEntity book = reader.getParcelableExtra("intent_entity");
        assertEquals("3", book.getBook_id());
        assertEquals(2, book.getCurrent_chapter_index());
    }

    @Test
    public void bookDeletedFromItsPopupLeavesTheShelf() {
        signIn("13900001404");
        addToShelf("1", "2");
        openShelf(R.id.recyclerview_grid, 2);
        menu(R.id.rl_list_mode);
        RecyclerView list = main.findViewById(R.id.recyclerview_list);
        // Waits on the adapter's count rather than on child views, because the first row's more
        // button exists only once the adapter holds both items.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(list.getChildAt(0).findViewById(R.id.iv_more));
        View popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.ll_delete));
        waitFor("the shelf reloaded", () -> list.getAdapter().getItemCount() == 1);
        // Deleting the first of two rows leaves one, and the remaining title is expected to be
        // 万古剑尊.
        assertTrue(texts(list).contains("万古剑尊"));
    }
}
