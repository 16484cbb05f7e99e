package com.calnelor.baselib.login;

/**
 * The app's WeChat open-platform registration. The values are not in the recovered source, so they
 * are empty and WeChat refuses the sign-in.
 */
public class WeiXinConfig {
    /**
     * WeiXinLoginHelper uses appId for createWXAPI and registerApp.
     */
    public static String appId = "";
    public static String appSecret = "";
}
