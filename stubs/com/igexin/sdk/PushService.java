package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for the Getui push SDK's PushService (not served), which MyPushService extends. There is
 * no push server: a transmission message comes only from PushManager.sendMessage, which starts the
 * app's push service with the payload; the service hands it to onReceiveMessageData, which the
 * app's service overrides to show it.
 */
public class PushService extends Service {
    static final String EXTRA_PAYLOAD = "com.igexin.sdk.payload";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_PAYLOAD)) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** A transmission message for this app. */
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }
}
