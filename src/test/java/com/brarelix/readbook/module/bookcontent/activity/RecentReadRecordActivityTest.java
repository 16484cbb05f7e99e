/*
 * Reads two books through chapterDetail, then opens recent reads from the Mine tab of MainActivity
 * and checks the order and the reopened chapter. The most recent read, book 3 at order 2, is
 * expected first. Tapping it must start the reader with that book id and chapter index.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.model.BookDetailEntity;
import com.brarelix.readbook.presenter.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

/** Recent reads, as the Mine tab opens them. */
public class RecentReadRecordActivityTest extends AppTestBase {

    /**
     * Sends a chapter read for the signed-in user, and any nonzero code fails the test.
     */
    private static void read(String bookId, int order) {
        HashMap<String, String> map = new HashMap<>();
        map.put("novel_id", bookId);
        map.put("order", String.valueOf(order));
        map.put("is_preloading", "0");
        assertEquals(0, ApiClient.getInstance().getCustomApi().chapterDetail(map).blockingFirst().code);
    }

    @Test
    public void bookReadLastComesFirstAndReopensAtItsChapter() {
        signIn("13900001501");
        read("1", 1);
        read("3", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(4);
        // The wait is on the recently-read entry, since the tab's views may not exist right after
        // switchTab.
        waitFor("the Mine tab", () -> main.findViewById(R.id.ll_recently_read) != null);
        tap(main.findViewById(R.id.ll_recently_read));
        RecentReadRecordActivity records = started(main, RecentReadRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle_view);
        waitFor("the records", () -> list.getChildCount() == 2);
        // The whole list text is the failure message, so a wrong order shows what was actually
        // listed.
        assertTrue(texts(list), texts(list.getChildAt(0)).startsWith("春风十里"));

        tap(list.getChildAt(0));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read it below.
        waitFor("the reading page", () -> shadowOf(records).peekNextStartedActivity() != null);
        BookDetailEntity book = shadowOf(records).getNextStartedActivity().getParcelableExtra("intent_entity");
        assertEquals("3", book.getBook_id());
        assertEquals(2, book.getCurrent_chapter_index());
    }
}
