/*
 * Opens the account screen from the Mine tab's header for a fresh phone number and checks three
 * outcomes. A changed name appears on the account screen and on the Mine tab. A name used by
 * another user is refused and leaves the Mine tab unchanged. Logout closes the screen and shows
 * the signed-out Mine tab. The main screen is kept in a field so mine() can read the Mine tab
 * after the account screen acts.
 */
package com.brarelix.readbook.module.user.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.ixlara.corelibrary.util.ClickUtil;

import org.junit.Test;

/** The signed-in user's account, from the Mine tab's header: the name and logout. */
public class UpdatePersonalActivityTest extends AppTestBase {
    private MainActivity main;

    private UpdatePersonalActivity account(String phone) {
        signIn(phone);
        main = mineTab();
        // The Mine tab is expected to show 书友 plus the phone's last four digits; substring(7) of
        // the eleven-digit 13900000201 gives 0201, so 书友0201.
        waitFor("the user on the Mine tab", () -> mine().contains("书友" + phone.substring(7)));
        tap(main.findViewById(R.id.cl_head_layout));
        return started(main, UpdatePersonalActivity.class);
    }

    private String mine() {
        return texts(main.findViewById(R.id.replaced));
    }

    @Test
    public void aChangedNameShowsOnTheMineTab() {
        UpdatePersonalActivity account = account("13900000201");
        tap(account.findViewById(R.id.rl_update_personal));
        ChangeNameActivity change = started(account, ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.et_name)).setText("新名字0201");
        tap(change.findViewById(R.id.right_layout));
        waitFor("the name saved", change::isFinishing);
        assertTrue(texts(account.findViewById(R.id.ll_mainLayout)).contains("新名字0201"));
        // The Mine tab shows the new name without being reopened.
        assertTrue(mine().contains("新名字0201"));
    }

    @Test
    public void aNameTakenByAnotherUserIsRefused() {
        UpdatePersonalActivity account = account("13900000203");
        tap(account.findViewById(R.id.rl_update_personal));
        ChangeNameActivity change = started(account, ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.et_name)).setText("书虫小明");
        tap(change.findViewById(R.id.right_layout));
        waitFor("the refusal", () -> "该昵称已被使用".equals(lastToast()));
        assertFalse(change.isFinishing());
        assertTrue(mine().contains("书友0203"));
    }

    @Test
    public void logoutShowsTheSignedOutMineTab() {
        UpdatePersonalActivity account = account("13900000202");
        tap(account.findViewById(R.id.tv_login_out));
        waitFor("the account screen to close", account::isFinishing);
        assertFalse(ClickUtil.isLoggedIn());
        assertTrue(mine().contains(main.getString(R.string.mine_click_login)));
        assertFalse(mine().contains("书友0202"));
    }
}
