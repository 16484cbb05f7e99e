/*
 * Checks the shelf and reading record of one signed-in reader, and what the shelf answers with no
 * token. Reading a chapter sets the shelved book's read_order to that chapter. The reported read
 * time appears in the reading record.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.bookcontent.model.RecentReadNovelsListModel;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.presenter.ErrorCodes;

import org.junit.Test;

/** The bookshelf and the reading record of a signed-in reader. */
public class ShelfApiTest extends ServerTest {
    @Test
    public void shelfKeepsBooksOnceAndReadingIsRecorded() {
        signIn("13900000021");
        assertEquals(0, api().bookShelfStar(map("novel_id", "3")).blockingFirst().code);
        // Shelving the same book again answers CODE_2001, so a book is held once.
        assertEquals(ErrorCodes.CODE_2001, api().bookShelfStar(map("novel_id", "3")).blockingFirst().code);
        api().chapterDetail(map("novel_id", "3", "order", "2")).blockingFirst();
        api().reportReadNovelTime(map("novel_id", "3", "read_time", "90")).blockingFirst();

        BookShelfsModel shelf = api().getBookShelfs(map("p", "1", "sort", "1")).blockingFirst();
        assertEquals(1, shelf.data.data.size());
        // read_order 2 comes from reading chapter order 2 above.
        assertEquals(2, shelf.data.data.get(0).novel.read_order);
        RecentReadNovelsListModel records = api().getNovelReadRecord(map("page", 1)).blockingFirst();
        // The 90 sent as a string comes back as the record's numeric read_time.
        assertEquals(90, records.data.data.get(0).read_time);

        api().delBookShelf(map("novel_id", "3")).blockingFirst();
        // After removal the shelf is empty, here under sort 0.
        assertEquals(0, api().getBookShelfs(map("p", "1", "sort", "0")).blockingFirst().data.data.size());
    }

    @Test
    public void shelvingNeedsSignIn() {
        // With no token, shelving answers CODE_401, yet the shelf list still answers, with no
        // books.
        assertEquals(ErrorCodes.CODE_401, api().bookShelfStar(map("novel_id", "3")).blockingFirst().code);
        assertEquals(0, api().getBookShelfs(map("p", "1")).blockingFirst().data.data.size());
    }
}
