/*
 * Calls the interactive novel page's pay action directly and checks that it starts
 * CommonWebActivity at the server's pay URL.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarelix.readbook.AppTestBase;
import com.calnelor.baselib.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InteractiveNovelsPageActivityTest extends AppTestBase {
    @Test
    public void payingFromThePageOpensTheUnpaidPayPage() {
        signIn("13900001801");
        InteractiveNovelsPageActivity page = Robolectric.buildActivity(InteractiveNovelsPageActivity.class).setup().get();
        // The test expects the first argument to become pay_type and the second game_id.
        page.payAcition(1, 7, 0, 6f, "第二章");
        waitFor("the pay page", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), pay.getComponent().getClassName());
        // Only the start of the URL is checked, so any later query parameters may vary.
        assertTrue(pay.getStringExtra("JUMP_URL").startsWith(AppConfig.BASE_URL + "/Pay?pay_type=1&game_id=7"));
    }
}
