/*
 * Reads the catalogue through CustomApi with no token. It covers name and category searches,
 * keyword linkage, chapter lists, a free chapter, the refusal of a paid chapter, and the tag,
 * index and rank lists the server builds from its books.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.module.bookcontent.model.IndexModel;
import com.brarelix.readbook.module.bookcontent.model.KeywordLinkageModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.RankListModel;
import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.presenter.ErrorCodes;

import org.junit.Test;

/** Books, chapters, tags, ranks and the index page, as the store screens ask for them. */
public class BookStoreApiTest extends ServerTest {
    @Test
    public void searchesFilterAndFreeChaptersReadWithoutSignIn() {
        NovelsListModel found = api().getNovelsList(map("name", "剑尊", "page", "1")).blockingFirst();
        assertEquals(1, found.data.data.size());
        assertEquals("万古剑尊", found.data.data.get(0).title);
        // Category 1 with is_end 1 and an empty tag list leaves exactly one finished book.
        NovelsListModel finished = api().getNovelsList(map("category_id", 1, "is_end", "1", "tag_ids", "")).blockingFirst();
        assertEquals("星河纪元", finished.data.data.get(0).title);
        assertEquals(1, finished.data.data.size());

        KeywordLinkageModel linkage = api().keywordLinkage("苏晚", 2).blockingFirst();
        assertEquals(2, linkage.data.data.get(0).type);

        ChapterListModel chapters = api().novelChapterList(map("novel_id", "1", "page", "1", "limit", "10", "sort", "0")).blockingFirst();
        assertEquals(4, chapters.data.total);
        // The third chapter (index 2) is paid, with free 0; order 3 is the chapter the next test
        // is refused.
        assertEquals(0, chapters.data.data.get(2).free);
        // Order 1 is free, so its full text comes back without a token.
        ChapterDetailModel free = api().chapterDetail(map("novel_id", "1", "order", "1")).blockingFirst();
        assertTrue(free.data.chapter.content.content.contains("断剑"));
    }

    @Test
    public void paidChapterWithoutTokenIsRefused() {
        ChapterDetailModel paid = api().chapterDetail(map("novel_id", "1", "order", "3")).blockingFirst();
        // Without a token a paid chapter answers CODE_401, where a signed-in reader gets the
        // locked-chapter answer shown in ChapterPurchaseApiTest.
        assertEquals(ErrorCodes.CODE_401, paid.code);
    }

    @Test
    public void tagsIndexAndRanksComeFromTheBooks() {
        TagsModel tags = api().getTagList().blockingFirst();
        assertEquals(3, tags.data.data.size());
        IndexModel index = api().indexData(2, 0).blockingFirst();
        // indexData(2, 0) answers a list of two books.
        assertEquals(2, index.data.list.data.size());
        // A chapter of book 3 is read before the rank query, so that reading is already recorded
        // when the rank's first title is checked.
        api().chapterDetail(map("novel_id", "3", "order", "1")).blockingFirst();
        RankListModel rank = api().rankList(map("type", "81", "pcid", 2, "p", 1)).blockingFirst();
        assertEquals("春风十里", rank.data.rankData.get(0).title);
    }
}
