package com.calnelor.baselib.account;

import android.app.Activity;

import com.calnelor.baselib.AppConfig;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;

/**
 * The signed-in user: logout forgets the tokens, in memory and in the stored user info, so the
 * next request and the next start are signed out.
 */
public class UserManager {
    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void logout(Activity activity) {
        AppConfig.token = "";
        AppConfig.authorToken = "";
        // Both the fields in memory and the stored entries are cleared. Clearing only one would
        // leave a token for requests or for the next start.
        UserInfoPrefs.getInstance().putString("token", "");
        UserInfoPrefs.getInstance().putString("authorization", "");
    }
}
