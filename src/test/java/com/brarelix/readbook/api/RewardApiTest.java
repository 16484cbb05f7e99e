/*
 * A new user with no balance is refused two rewards on book 3. After the server adds 60 gold and 2
 * month tickets, both rewards succeed and the user heads the book's fans rank.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.bookcontent.model.FansRankModel;
import com.brarelix.readbook.module.bookcontent.model.GiftUserListModel;

import org.junit.Test;

/** Rewards paid in gold, month tickets and the fans rank they make. */
public class RewardApiTest extends ServerTest {
    @Test
    public void giftsAndTicketsNeedBalance() {
        int user = signIn("13900000041");
        assertEquals(3, api().giftList().blockingFirst().data.size());
        assertEquals(4001, api().giftReward(map("gift_id", 2, "novel_id", "3")).blockingFirst().code);
        // Both rewards answer 4001 while the user has neither gold nor tickets.
        assertEquals(4001, api().giftReward(map("gift_id", 91, "novel_id", "3", "num", 1)).blockingFirst().code);

        server.addGold(user, 60);
        server.addMonthTickets(user, 2);
        assertEquals(0, api().giftReward(map("gift_id", 2, "novel_id", "3")).blockingFirst().code);
        assertEquals(0, api().giftReward(map("gift_id", 91, "novel_id", "3", "num", 2)).blockingFirst().code);
        GiftUserListModel wallet = api().giftUserList("3").blockingFirst();
        // After both rewards, 10 of the 60 gold remain.
        assertEquals("10", wallet.data.golds.pay_gold_amount);
        assertEquals(0, wallet.data.gifts.size());

        FansRankModel fans = api().getFansRank(map("novel_id", "3", "page", "1", "limit", "20")).blockingFirst();
        // The rewarding user comes first in book 3's fans rank.
        assertEquals(user, fans.data.fans_rank.get(0).user_id);
    }
}
