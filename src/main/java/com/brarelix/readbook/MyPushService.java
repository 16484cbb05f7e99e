package com.brarelix.readbook;

import com.igexin.sdk.PushService;

/**
 * Empty subclass of the push SDK service, so the service runs under this app's own class.
 */
public class MyPushService extends PushService {
}
