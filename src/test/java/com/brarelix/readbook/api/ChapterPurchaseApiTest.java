/*
 * Follows one new reader through chapter 3 of book 1, which costs 10 gold. The reader opens it
 * without buying, tries to buy with no gold, buys after the server adds 15 gold, and then reads
 * the gold record.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.module.bookcontent.model.BillingDetailsModel;

import org.junit.Test;

/** Paid chapters stay locked until bought, and buying needs gold that only a recharge gives. */
public class ChapterPurchaseApiTest extends ServerTest {
    @Test
    public void paidChapterIsLockedUntilBoughtWithEnoughGold() {
        int user = signIn("13900000011");
        ChapterDetailModel locked = api().chapterDetail(map("novel_id", "1", "order", "3", "buy_flag", "0")).blockingFirst();
        // Without buying, the chapter answers 10002 with empty content but still gives its price
        // of 10.
        assertEquals(10002, locked.code);
        assertEquals("", locked.data.chapter.content.content);
        assertEquals(10, locked.data.chapter.price);

        ChapterDetailModel poor = api().chapterDetail(map("novel_id", "1", "order", "3", "buy_flag", "1")).blockingFirst();
        // With 0 gold the buy answers 4001 and takes nothing.
        assertEquals(4001, poor.code);
        assertEquals(0, api().userAmount().blockingFirst().data.gold_amount);

        server.addGold(user, 15);
        ChapterDetailModel bought = api().chapterDetail(map("novel_id", "1", "order", "3", "buy_flag", "1")).blockingFirst();
        assertEquals(0, bought.code);
        assertTrue(bought.data.chapter.content.content.contains("剑鸣"));
        // 15 - 10 = 5 gold remain.
        assertEquals(5, api().userAmount().blockingFirst().data.gold_amount);
        // Buying the whole of book 1 with 5 gold left also answers 4001.
        assertEquals(4001, api().novelBuy(map("novel_id", "1")).blockingFirst().code);

        BillingDetailsModel billing = api().goldRecord(1).blockingFirst();
        // The newest record comes first, the -10 spend; the entry before it, from the added gold,
        // has source_type 1.
        assertEquals(-10, billing.data.data.get(0).gold_num);
        assertEquals(1, billing.data.data.get(1).source_type);
    }
}
