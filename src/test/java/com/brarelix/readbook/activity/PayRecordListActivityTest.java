/*
 * Credits 600 gold to a newly signed-in user and opens the recharge record screen from the Mine
 * tab. It checks that the list shows the recharge with its amount and status text.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertTrue;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;

import org.junit.Test;

/** The pay records, from the Mine tab. */
public class PayRecordListActivityTest extends AppTestBase {

    @Test
    public void aPaidRechargeIsListed() {
        server.addGold(Integer.parseInt(signIn("13900000111").user_id), 600);
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.ll_rechange_record));
        PayRecordListActivity records = started(main, PayRecordListActivity.class);
        // The list fills asynchronously, so the test waits for "+600" before checking the full row
        // text, where the same recharge reads as 6.00.
        waitFor("the record", () -> texts(records.getWindow().getDecorView()).contains("+600"));
        assertTrue(texts(records.getWindow().getDecorView()).contains("充值 6.00 元 [微信][成功]"));
    }
}
