/*
 * Checks the day sign-in of the task center reached from the Mine tab. Signing in shows the award
 * dialog and disables the button, and a reopened task center still reports one signed day. The
 * reward then shows once in the coin balance and in the billing details. openFrom is called twice
 * on the same main screen, so the second opening reads state left by the first.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.widget.MyTabView;
import com.brarelix.readbook.widget.dialog.SignAwardDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The day sign-in in the welfare society (task center), from the Mine tab. */
public class TaskCenterActivityTest extends AppTestBase {

    /**
     * Taps the welfare entry and returns the started task center only once its sign-day text is
     * non-empty, since the button's state is read right after and depends on loaded data.
     */
    private TaskCenterActivity openFrom(MainActivity main) {
        tap(main.findViewById(R.id.ll_welfare_society));
        TaskCenterActivity tasks = started(main, TaskCenterActivity.class);
        waitFor("the tasks", () -> texts(tasks.findViewById(R.id.tv_sign_day)).length() > 0);
        return tasks;
    }

    @Test
    public void signingInMarksTodaySignedPaysTheRewardOnceAndASecondSignInIsRefused() {
        signIn("13900000601");
        MainActivity main = mineTab();
        TaskCenterActivity tasks = openFrom(main);
        TextView sign = tasks.findViewById(R.id.tv_already_signed);
        assertEquals(tasks.getString(R.string.sign_now), sign.getText().toString());
        tap(sign);
        waitFor("the sign award", () -> ShadowDialog.getLatestDialog() instanceof SignAwardDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("连续签到1天"));
        waitFor("today signed", () -> tasks.getString(R.string.already_signed).equals(sign.getText().toString()));
        assertFalse(sign.isEnabled());

        // A second task center is opened so that the signed state and the count of one day are
        // read from a fresh load rather than from the first screen's button.
        TaskCenterActivity again = openFrom(main);
        TextView signAgain = again.findViewById(R.id.tv_already_signed);
        assertEquals(again.getString(R.string.already_signed), signAgain.getText().toString());
        assertEquals(again.getString(R.string.sign_continuous_days, 1), texts(again.findViewById(R.id.tv_sign_day)).trim());
        assertFalse(signAgain.isEnabled());

        // the reward (10 in the data file) is paid once: the Mine tab's balance and the billing details
        MyTabView tabs = main.findViewById(R.id.my_tab_view);
        // Switching to tab 0 and back to tab 4 is how the Mine tab is brought to show the balance
        // after the sign-in. The expected value of exactly 10 also shows the reward was not paid
        // twice.
        tabs.selectTab(0);
        tabs.selectTab(4);
        TextView balance = main.findViewById(R.id.tv_left_coin);
        waitFor("the balance", () -> "10".equals(balance.getText().toString()));
        tap(main.findViewById(R.id.ll_coin));
        BillingDetailsActivity billing = started(main, BillingDetailsActivity.class);
        waitFor("the reward listed", () -> texts(billing.getWindow().getDecorView()).contains("每日签到"));
        String shown = texts(billing.getWindow().getDecorView());
        assertTrue(shown.contains("获得") && shown.contains("+10"));
    }
}
