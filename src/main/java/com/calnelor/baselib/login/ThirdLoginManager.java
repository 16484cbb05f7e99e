package com.calnelor.baselib.login;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * Weibo sign-in for the login screen that registers itself (register / unregister): authorizeWeibo
 * asks Weibo, and the screen hands Weibo's answer back through handleActivityResult.
 */
public class ThirdLoginManager {
    /** The app's Weibo registration; the key is not in the recovered source. */
    public static String weiboAppKey = "";
    public static String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
    public static String weiboScope = "";
    private static ThirdLoginManager instance;
    private Activity activity;
    private IWBAPI api;

    public static ThirdLoginManager getInstance() {
        if (instance == null) {
            instance = new ThirdLoginManager();
        }
        return instance;
    }

    public void register(Activity activity) {
        // Only the last registered screen is kept, and a new register replaces it.
        this.activity = activity;
        api = WBAPIFactory.createWBAPI(activity);
        api.registerApp(activity, new AuthInfo(activity, weiboAppKey, weiboRedirectUrl, weiboScope));
    }

    public void authorizeWeibo(WbAuthListener listener) {
        // register must come first, or api is null.
        api.authorize(activity, listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // After unregister, or before register, an answer is ignored.
        if (api != null) {
            api.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    public void unregister() {
        // Both references are dropped, so the login screen isn't held after it leaves.
        activity = null;
        api = null;
    }
}
