/*
 * Answers whether the device has a connected active network, and of which kind, through
 * activeNetwork, which asks the system ConnectivityManager for its active NetworkInfo.
 * isNetworkAvailable is static and uses the caller's context. getNetworkType is reached through
 * the lazily created instance and uses AppConfig.context.
 */
package com.calnelor.baselib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnelor.baselib.AppConfig;

/**
 * Whether the device is online, and over which kind of network.
 */
public class NetworkManager {
    private static NetworkManager instance;

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile" or "none", as the web pages ask for it. */
    public String getNetworkType() {
        NetworkInfo info = activeNetwork(AppConfig.context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
