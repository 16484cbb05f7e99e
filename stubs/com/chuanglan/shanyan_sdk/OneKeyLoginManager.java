package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.h.h;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

/**
 * Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served). One-key login
 * asks the carrier for the phone number, which can't be had here: every call answers, on the main
 * thread, that the service is not available, so the app falls back to its own login page.
 */
public class OneKeyLoginManager {
    /** The SDK's failure code; success would be 1022 (phone info, init) or 1000 (login token). */
    public static final int UNAVAILABLE = 1023;
    private static final String RESULT = "{\"innerCode\":" + UNAVAILABLE + ",\"innerDesc\":\"一键登录服务不可用\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** A setting the app makes before init; there is nothing to set here. */
    public void b(Context context) {
    }

    public void init(Context context, String appId, final InitListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(UNAVAILABLE, RESULT);
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(UNAVAILABLE, RESULT);
            }
        });
    }

    /** Asks for the login token of the pre-fetched number. */
    public void o(final h listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.a(UNAVAILABLE, RESULT);
            }
        });
    }
}
