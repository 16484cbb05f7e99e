/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth is not served): QQ sign-in and sharing are
 * not available here, so login and a share answer at once with an error and the caller's own error
 * path runs.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    /** The SDK's error code for a sign-in that could not start. */
    public static final int ERROR_UNAVAILABLE = -6;

    private Tencent() {
    }

    /**
     * The app id is ignored here, while the QQ SDK signs in and shares under it.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ登录不可用", "QQ sign-in is not available"));
        return ERROR_UNAVAILABLE;
    }

    /** A share to a QQ friend (shareToQQ) or to QZone (shareToQzone) cannot start either. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ分享不可用", "QQ sharing is not available"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }

    /** No QQ screen ever answers, so there is never a result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
