package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served). The client id is the
 * one the push server gives when the device registers; there is no push server here, so the device
 * never registers and getClientid answers null, as the SDK does before registration. A message
 * that the server would push comes from sendMessage (a test's call).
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

    /**
     * For tests: a transmission message from the push server. As the SDK does, it starts the app's
     * push service (the PushService subclass its manifest declares) with the payload.
     */
    public void sendMessage(Context context, byte[] payload) throws Exception {
        ServiceInfo[] services = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo service : services) {
            if (PushService.class.isAssignableFrom(Class.forName(service.name))) {
                context.startService(new Intent().setClassName(context, service.name)
                        .putExtra(PushService.EXTRA_PAYLOAD, payload));
                return;
            }
        }
        throw new IllegalStateException("no push service declared");
    }
}
