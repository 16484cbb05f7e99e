/*
 * Opens the reward panel as a dialog fragment on a fresh activity, switches its pager to one tab
 * and works through that tab's grid. In the first case a signed-in user with zero balance taps a
 * gift and then its send button. That user sees a refusal toast and is sent to the recharge page.
 * In the second case the test server gives a user two month tickets; voting from the ticket grid
 * then shows a success dialog that reports two tickets. The panel fills in after it is shown, so
 * each step waits on a condition through the base class's waitFor.
 */
package com.brarelix.readbook.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The reward panel as the reading screen opens it: gifts paid in gold, month tickets. */
public class RewardPopupWindowTest extends AppTestBase {
    /**
     * The activity is kept so a test can read the activities started from it.
     */
    private FragmentActivity reader;

    private View openPanel(int tab) {
        reader = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardPopupWindow popup = new RewardPopupWindow("1");
        popup.show(reader.getSupportFragmentManager(), "");
        // The fragment has no view until the fragment manager has created it.
        waitFor("the panel", () -> popup.getView() != null);
        ((ViewPager) popup.getView().findViewById(R.id.viewPager)).setCurrentItem(tab);
        return popup.getView();
    }

    private static RecyclerView grid(View panel, int tab) {
        ViewPager pager = panel.findViewById(R.id.viewPager);
        // The pager's children are taken in tab order, so the page for a tab must already be
        // attached.
        return ((View) pager.getChildAt(tab)).findViewById(R.id.recycler_view);
    }

    @Test
    public void rewardWithNoBalanceIsRefused() {
        signIn("13900001201");
        View panel = openPanel(0);
        waitFor("the balance and gifts", () -> texts(panel).contains("可打赏糖豆：0") && grid(panel, 0).getChildCount() > 0);
        View gift = grid(panel, 0).getChildAt(0);
        // The first tap selects the gift; the second tap hits the send button inside the same
        // cell.
        tap(gift);
        tap(gift.findViewById(R.id.tv_send));
        waitFor("the refusal", () -> "糖豆不足，请充值".equals(lastToast()));
        // Besides the toast, the refusal starts an activity whose JUMP_URL extra points at the
        // recharge page.
        assertTrue(shadowOf(reader).getNextStartedActivity().getStringExtra("JUMP_URL").contains("/Recharge?backStr=app"));
    }

    @Test
    public void monthTicketsHeldAreVoted() {
        // The tickets are added for the id of the user just signed in, before the panel opens and
        // loads them.
        server.addMonthTickets(Integer.parseInt(signIn("13900001202").user_id), 2);
        View panel = openPanel(1);
        waitFor("the tickets held", () -> grid(panel, 1) != null && texts(panel).contains("2\n我的月票"));
        // The dialog that was latest before the vote is kept, so the wait below can tell when a
        // new one appears.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(grid(panel, 1).getChildAt(1));
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != shown);
        Dialog done = ShadowDialog.getLatestDialog();
        // The success text counts two tickets, the number the server was given.
        assertEquals("成功投出月票 2 张", texts(done.getWindow().getDecorView()).trim());
    }
}
