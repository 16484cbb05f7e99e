/*
 * Signs in through the login screen against the test backend, which records each code it sends so
 * the test can type it. Most tests start on the Mine tab signed out, tap its header and take the
 * LoginActivity that MainActivity starts. The tests then check the outcome through ClickUtil's
 * login state, the Mine tab's text, toasts and dialogs. The last test breaks the session token and
 * expects the app to fall back to the signed-out tab and start the login screen.
 */
package com.brarelix.readbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.dialog.PrivacyDialog;
import com.brarelix.readbook.module.user.activity.MobilePrefixListActivity;
import com.brarelix.readbook.widget.MyTabView;
import com.calnelor.baselib.AppConfig;
import com.ixlara.corelibrary.util.ClickUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signing in by phone and code from the Mine tab, as a signed-out user does; back to it when the session ends. */
public class LoginActivityTest extends AppTestBase {

    /** From the signed-out Mine tab's header to the login screen; asks for a code and enters it. */
    private LoginActivity signInWith(MainActivity main, String phone, boolean rightCode, boolean agreed) {
        // R.id.replaced holds the Mine tab's content, which shows the sign-in prompt only while
        // signed out.
        waitFor("the signed-out Mine tab", () -> texts(main.findViewById(R.id.replaced)).contains(main.getString(R.string.mine_click_login)));
        tap(main.findViewById(R.id.cl_head_layout));
        LoginActivity login = started(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(phone);
        tap(login.findViewById(R.id.tv_send_verifi_code));
        // The code request is answered asynchronously, so the server may not have a code yet.
        waitFor("the code", () -> server.lastCode(phone) != null);
        // The wrong code is 000000, or 111111 when the real one happens to be 000000, so it never
        // matches.
        String code = server.lastCode(phone);
        ((EditText) login.findViewById(R.id.ed_verfiy_code)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb_pb)).setChecked(agreed);
        // The agreement box is set before this tap, since the login checks it.
        tap(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void theSentCodeSignsInAndTheMineTabShowsTheUser() {
        MainActivity main = mineTab();
        LoginActivity login = signInWith(main, "13900000101", true, true);
        waitFor("the login screen to close", login::isFinishing);
        // Only the app's loading dialog has the baselib img view, so its presence shows the
        // indicator appeared.
        assertTrue("the loading indicator was shown", ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.findViewById(com.calnelor.baselib.R.id.img) != null));
        // Phone 13900000101 is expected to show as 书友0101, the phone's last four digits.
        waitFor("the user on the Mine tab", () -> texts(main.findViewById(R.id.replaced)).contains("书友0101"));
        assertTrue(ClickUtil.isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefused() {
        MainActivity main = mineTab();
        LoginActivity login = signInWith(main, "13900000102", false, true);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused code leaves the login screen open and the user signed out.
        assertFalse(login.isFinishing());
        assertFalse(ClickUtil.isLoggedIn());
    }

    @Test
    public void signingInWaitsForTheAgreement() {
        LoginActivity login = signInWith(mineTab(), "13900000104", true, false);
        // With the box unchecked, the login tap shows the PrivacyDialog instead of signing in.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        assertFalse(ClickUtil.isLoggedIn());
        tap(privacy.findViewById(R.id.btn_agree));
        // Agreeing in the dialog ticks the login screen's box.
        assertTrue(((CheckBox) login.findViewById(R.id.cb_pb)).isChecked());
        // The login is tapped again after agreeing, and this time it must finish.
        tap(login.findViewById(R.id.tv_login));
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(ClickUtil.isLoggedIn());
    }

    @Test
    public void theChosenCountryPrefixSignsIn() {
        // The login screen is built on its own here, without the Mine tab.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.ll_choose_mobile_prefix));
        MobilePrefixListActivity prefixes = started(login, MobilePrefixListActivity.class);
        RecyclerView rows = prefixes.findViewById(R.id.recycle_view);
        waitFor("the prefixes", () -> texts(rows).contains("+852"));
        // The second row (index 1) is expected to be +852.
        tap(rows.getChildAt(1));
        assertEquals("+852", texts(login.findViewById(R.id.tv_mobile_prefix)).trim());
        ((EditText) login.findViewById(R.id.ed_mobile)).setText("61230001");
        tap(login.findViewById(R.id.tv_send_verifi_code));
        // The code is filed under the local number alone, without the prefix.
        waitFor("the code", () -> server.lastCode("61230001") != null);
        ((EditText) login.findViewById(R.id.ed_verfiy_code)).setText(server.lastCode("61230001"));
        ((CheckBox) login.findViewById(R.id.cb_pb)).setChecked(true);
        tap(login.findViewById(R.id.tv_login));
        waitFor("the login screen to close", login::isFinishing);
        // The chosen prefix is stored with the session.
        assertEquals("+852", ClickUtil.getMobilePrefix());
    }

    @Test
    public void anExpiredSessionLeadsBackToLogin() {
        signIn("13900000103");
        MainActivity main = mineTab();
        waitFor("the user on the Mine tab", () -> texts(main.findViewById(R.id.replaced)).contains("书友0103"));
        // A token the server rejects makes the next signed-in request fail.
        AppConfig.token = "a-token-the-server-no-longer-knows";
        MyTabView tabs = main.findViewById(R.id.my_tab_view);
        // Leaving the Mine tab and selecting it again makes it load again with the bad token.
        tabs.selectTab(0);
        tabs.selectTab(4);
        waitFor("the signed-out Mine tab", () -> texts(main.findViewById(R.id.replaced)).contains(main.getString(R.string.mine_click_login)));
        assertFalse(texts(main.findViewById(R.id.replaced)).contains("书友0103"));
        // The expired session also starts LoginActivity, which must be the next activity
        // MainActivity started.
        started(main, LoginActivity.class);
        assertFalse(ClickUtil.isLoggedIn());
    }
}
