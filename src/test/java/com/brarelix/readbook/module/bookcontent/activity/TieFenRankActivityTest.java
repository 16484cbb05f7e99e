/*
 * Checks that a book's fans rank lists a reader who spent on it. The reader is given 500 gold and
 * sends gift 3 once to novel 4 through the API. The rank screen for novel 4 is then expected to
 * show that reader with 500 as the power figure.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.presenter.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class TieFenRankActivityTest extends AppTestBase {
    @Test
    public void aBooksFansRankShowsWhoSpentOnIt() {
        LoginData fan = signIn("13900000803");
        // user_id comes back as a string, so it is parsed before the gold is added.
        server.addGold(Integer.parseInt(fan.user_id), 500);
        HashMap<String, Object> gift = new HashMap<>();
        gift.put("novel_id", 4);
        gift.put("gift_id", 3);
        gift.put("num", 1);
        ApiClient.getInstance().getCustomApi().giftReward(gift).blockingFirst();

        // as the book detail opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TieFenRankActivity.class);
        intent.putExtra("novel_id", 4);
        TieFenRankActivity rank = Robolectric.buildActivity(TieFenRankActivity.class, intent).setup().get();
        waitFor("the fan at the top", () -> texts(rank.getWindow().getDecorView()).contains("书友0803\n发电量：500"));
    }
}
