package com.calnelor.baselib.login;

import com.brarelix.readbook.model.eventbus.WeiXinAuthFailEvent;
import com.calnelor.baselib.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat sign-in. WeChat answers its own screen, which posts WeiXinAuthLoginEvent with the
 * authorization code; when WeChat cannot be asked (not installed, not registered) this posts
 * WeiXinAuthFailEvent at once.
 */
public class WeiXinLoginHelper {
    private static WeiXinLoginHelper instance;

    public static WeiXinLoginHelper getInstance() {
        if (instance == null) {
            instance = new WeiXinLoginHelper();
        }
        return instance;
    }

    public void login() {
        // A new API object is made and registered for each sign-in.
        IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.context, WeiXinConfig.appId, true);
        api.registerApp(WeiXinConfig.appId);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile.
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged with its answer.
        req.state = "login";
        // sendReq is not tried when WeChat is missing. A false from sendReq also posts the
        // failure.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            EventBus.getDefault().post(new WeiXinAuthFailEvent());
        }
    }
}
