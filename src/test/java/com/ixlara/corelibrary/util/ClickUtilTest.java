/*
 * Groups three kinds of checks on ClickUtil: tap throttling measured against Robolectric's
 * controllable clock, login fields read back after they are stored in UserInfoPrefs, and emoji and
 * symbol filtering of typed text. The preferences test also checks that clearing DraftPrefs leaves
 * the stored token in place.
 */
package com.ixlara.corelibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.preferences.DraftPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ClickUtilTest {
    @Test
    public void dropsTapsWithinTheInterval() {
        // reset clears the remembered click time, so the very next isFastClick call is not treated
        // as fast.
        ClickUtil.reset();
        assertFalse(ClickUtil.isFastClick());
        // A call at the same instant as the previous one counts as a fast double click.
        assertTrue(ClickUtil.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // 600 ms after the previous calls, a click is no longer fast.
        assertFalse(ClickUtil.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // A 2000 ms window still treats a gap of 600 ms as a repeat.
        assertTrue(ClickUtil.isRepeatClick(2000));
    }

    @Test
    public void readsTheUserThatLoginStored() {
        // Nothing has been stored yet in this test, so no user is logged in.
        assertFalse(ClickUtil.isLoggedIn());
        UserInfoPrefs.getInstance().putString("token", "t1");
        UserInfoPrefs.getInstance().putString("uid", "7");
        UserInfoPrefs.getInstance().putInt("gold_amount", 30);
        assertTrue(ClickUtil.isLogin());
        assertEquals("7", ClickUtil.getUserId());
        assertEquals(30, ClickUtil.getBalance());

        DraftPrefs.getInstance().setInt("draft_type", 2);
        // Clearing draft preferences removes draft_type, while the token in the user preferences
        // survives, as the last assertion checks.
        DraftPrefs.getInstance().clear();
        assertEquals(0, DraftPrefs.getInstance().getInt("draft_type", 0));
        assertEquals("t1", ClickUtil.getToken());
    }

    @Test
    public void refusesEmojiInTypedText() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new android.text.InputFilter[]{new CharacterFilter()});
        // The text holds a surrogate-pair emoji and a symbol followed by a variation selector; the
        // filter drops both, keeping the Chinese characters and "!".
        edit.setText("好书\uD83D\uDE00\u2764\uFE0F!");
        assertEquals("好书!", edit.getText().toString());
        assertTrue(ClickUtil.hasIllegalCharacter("名\uD83D\uDE00"));
        // "!" counts as an illegal symbol, while an underscore and digits do not.
        assertTrue(ClickUtil.hasIllegalSymbol("名字!"));
        assertFalse(ClickUtil.hasIllegalSymbol("名字_1"));
    }
}
