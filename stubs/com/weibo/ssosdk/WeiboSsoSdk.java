package com.weibo.ssosdk;

/**
 * Stand-in for WeiboSsoSdk, the one class of the served Weibo SDK (io.github.sinaweibosdk:core)
 * that can't run under Robolectric: it loads a native library built for Android only and logs the
 * device in as a visitor at Weibo's server to get an "aid". scripts/make-r.sh leaves the SDK's own
 * class out. registerApp waits for the visitor login; here it answers at once, with no aid.
 */
public class WeiboSsoSdk {
    private static final WeiboSsoSdk INSTANCE = new WeiboSsoSdk();

    public static synchronized boolean initConfig(WeiboSsoSdkConfig config) {
        return true;
    }

    public static synchronized WeiboSsoSdk getInstance() {
        return INSTANCE;
    }

    public void visitorLogin(VisitorLoginListener listener) {
        // The answer comes at once on this thread, not after a server login.
        listener.handler(new VisitorLoginInfo());
    }

    public static final class VisitorLoginInfo {
        public String getAid() {
            return "";
        }
    }
}
