package com.dobest.analyticssdk;

/** Stand-in for the dobest analytics SDK's device-id callback (see BaseSdk). */
public interface ObtainDeviceidCallback {
    void onReceived(String deviceId);
}
