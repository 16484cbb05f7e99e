/*
 * One user sends a 30-gold envelope of 2 shares on book 4, and a second user grabs it. Sending
 * answers 4001 until the server adds the 30 gold. Grabbing answers -1 until the grabber has book 4
 * on the shelf, and a repeat grab answers 15001.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.bookcontent.model.ReceiveRedEnvelopeRecordModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;

import org.junit.Test;

/** Red envelopes: sending needs gold, grabbing needs the envelope's condition and works once. */
public class RedEnvelopeApiTest extends ServerTest {
    @Test
    public void envelopeIsSentAndGrabbedInShares() {
        int sender = signIn("13900000051");
        assertEquals(4001, api().redPacket(map("novel_id", 4, "type", 3, "total", 30, "num", 2)).blockingFirst().code);
        server.addGold(sender, 30);
        assertEquals(0, api().redPacket(map("novel_id", 4, "type", 3, "total", 30, "num", 2)).blockingFirst().code);
        RedPacketListModel list = api().redPacketList(map("p", 1, "novel_id", 4)).blockingFirst();
        // The newly sent envelope is the first in book 4's list.
        int packet = list.data.data.get(0).id;

        signIn("13900000052");
        assertEquals(-1, api().receiveRedPacket(packet).blockingFirst().code);
        // Putting book 4 on the shelf is what turns the grab's -1 into 0.
        api().bookShelfStar(map("novel_id", "4")).blockingFirst();
        assertEquals(0, api().receiveRedPacket(packet).blockingFirst().code);
        assertEquals(15001, api().receiveRedPacket(packet).blockingFirst().code);
        // 30 gold in 2 shares gives this grabber 15, which is the whole balance.
        assertEquals(15, api().userAmount().blockingFirst().data.gold_amount);
        ReceiveRedEnvelopeRecordModel records = api().receiveRecordList(map("p", 1, "type", 1)).blockingFirst();
        assertEquals("15", records.data.total_amount);
        // Of the three grab attempts, only the accepted one is recorded.
        assertEquals(1, api().redPacketReceives(packet).blockingFirst().data.records.size());
    }
}
