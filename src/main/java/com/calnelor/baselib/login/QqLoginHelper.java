package com.calnelor.baselib.login;

import android.app.Activity;

import com.tencent.tauth.Tencent;

/**
 * Starts a QQ sign-in; the answer goes to the listener, through the screen's onActivityResult
 * (Tencent.onActivityResultData) when QQ answers from its own screen.
 */
public class QqLoginHelper {
    /** The app's QQ registration; not in the recovered source. */
    public static String appId = "";
    private static QqLoginHelper instance;

    public static QqLoginHelper getInstance() {
        if (instance == null) {
            instance = new QqLoginHelper();
        }
        return instance;
    }

    public void login(Activity activity, QqLoginListener listener) {
        // A new Tencent instance is made for each sign-in, with the application context. "all" is
        // the scope asked for.
        Tencent.createInstance(appId, activity.getApplicationContext()).login(activity, "all", listener);
    }
}
