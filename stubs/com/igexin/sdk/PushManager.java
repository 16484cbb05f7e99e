package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served). The client id is the
 * one the push server gives when the device registers; there is no push server here, so the device
 * never registers and getClientid answers null, as the SDK does before registration.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // Registration with the push server would start here; there is none to answer.
    }

    public String getClientid(Context context) {
        return null;
    }
}
