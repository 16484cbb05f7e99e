/*
 * Exercises the author endpoints of AuthorApi together with the reader API on the same server,
 * signed in as one author phone. chapter() builds the create-chapter request for novel 3.
 * paidToday() sums the paid points on the first page of today's orders. The chapter test checks
 * that published chapters and published drafts reach the reader's chapter count. The income test
 * buys a chapter as a reader, then signs back in as the author and compares the monthly income and
 * today's orders with their earlier values.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarelix.readbook.module.bookcontent.model.ChapterDraftListModel;
import com.brarelix.readbook.module.bookcontent.model.OrderIndexModel;
import com.brarelix.readbook.presenter.AuthorApi;
import com.brarelix.readbook.presenter.AuthorApiClient;
import com.brarelix.readbook.presenter.ErrorCodes;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/** The author's back end: chapters and drafts, the checks, and income from readers' gold. */
public class AuthorApiTest extends ServerTest {
    /**
     * Fills novel 3, volume 3 and free 0. draft goes into is_draft: 0 publishes at once, while 1
     * keeps the chapter in the draft list, as the two uses below show.
     */
    private static LinkedHashMap<String, Object> chapter(String name, String content, int draft) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.putAll(map("novel_id", 3, "name", name, "volume_id", 3, "is_draft", draft, "free", 0,
                "digression", "", "chapter_type", 1, "content", content));
        return map;
    }

    @Test
    public void chaptersAreCheckedPublishedAndDrafted() {
        AuthorApi author = AuthorApiClient.getInstance().getAuthorApi();
        // Before any sign-in the author list answers CODE_401.
        assertEquals(ErrorCodes.CODE_401, author.authorNovels(map("page", 1)).blockingFirst().code);
        signIn("13800000002");
        assertTrue(author.checkNovelTitle("万古剑尊").blockingFirst().data.used);
        // This request differs from the accepted one below only in name and content, so the CODE_9
        // refusal turns on those fields.
        assertEquals(ErrorCodes.CODE_9, author.createChapter(chapter("第四章 赌局", "他押上了全部赌博的筹码。", 0)).blockingFirst().code);
        assertEquals(0, author.createChapter(chapter("第四章 晴天", "雨停了，他又来买白玫瑰。", 0)).blockingFirst().code);
        // The single accepted chapter brings book 3 to 4 chapters in both the author's list and
        // the reader's chapter list.
        assertEquals(4, author.authorChapterList(map("page", 1, "novel_id", 3, "sequence", "asc")).blockingFirst().data.chapters.total);
        assertEquals(4, api().novelChapterList(map("novel_id", "3", "page", "1", "limit", "10")).blockingFirst().data.total);

        assertEquals(0, author.createChapter(chapter("第五章 信", "一封没有署名的信。", 1)).blockingFirst().code);
        ChapterDraftListModel drafts = author.chapterDraftList(map("novel_id", 3, "sequence", "asc")).blockingFirst();
        int draft = drafts.data.chapterDrafts.data.get(0).id;
        // Resending the draft with published set to 1 publishes it.
        author.modifyChapterDraft(map("id", draft, "novel_id", 3, "name", "第五章 信", "volume_id", 3,
                "content", "一封没有署名的信。", "scheduled", 0, "published_at", "", "published", 1, "free", 1,
                "digression", "", "chapter_type", 1)).blockingFirst();
        assertEquals(0, author.chapterDraftList(map("novel_id", 3, "sequence", "asc")).blockingFirst().data.chapterDrafts.total);
        // Publishing empties the draft list and raises the reader's count from 4 to 5.
        assertEquals(5, api().novelChapterList(map("novel_id", "3", "page", "1", "limit", "10")).blockingFirst().data.total);
    }

    private static int paidToday() {
        // Today is the default time zone's calendar date, used as both ends of the date range.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        OrderIndexModel orders = AuthorApiClient.getInstance().getAuthorApi()
                .orderIndex(map("page", 1, "daterange[0]", today, "daterange[1]", today)).blockingFirst();
        int paid = 0;
        for (OrderIndexModel.DataBean.OrdersBean.OrderBean order : orders.data.orders.data) {
            paid += order.paid_point;
        }
        return paid;
    }

    @Test
    public void incomeIsHalfOfTheGoldReadersSpent() {
        signIn("13800000002");
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The income is read before and after, so the check holds whatever the month's figures
        // were to begin with.
        double before = Double.parseDouble(api().authorMoney(month).blockingFirst().data.list.subscribe);
        int paidBefore = paidToday();
        int reader = signIn("13900000101");
        server.addGold(reader, 12);
        // With buy_flag 1, chapter order 4 of book 1 is bought, and the reader's 12 gold pays for
        // it, as the orders' +12 below shows.
        assertEquals(0, api().chapterDetail(map("novel_id", "1", "order", "4", "buy_flag", "1")).blockingFirst().code);
        signIn("13800000002");
        // 12 gold spent adds 0.06: half is 6 gold, and 100 gold make one unit as in the recharge
        // record (600 gold, 6.00). The 0.011 tolerance absorbs rounding of the parsed sums.
        assertEquals(before + 0.06, Double.parseDouble(api().authorMoney(month).blockingFirst().data.list.subscribe), 0.011);
        assertEquals(paidBefore + 12, paidToday());
    }
}
