package com.calnelor.baselib.util;

import android.content.res.Resources;

import com.calnelor.baselib.AppConfig;

import java.security.SecureRandom;
import java.util.Map;
import java.util.SortedMap;

/**
 * Sizes in pixels from dp, and the nonce, time and signature that a signed request carries.
 */
public class DensityUtil {
    private static final String NONCE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** A random string of 16 letters and digits. */
    public static String getStr() {
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // The bound is the length of the 62-character alphabet, so every index drawn is in
            // range.
            nonce.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        return nonce.toString();
    }

    /** Seconds since 1970. */
    public static long getTimestamp() {
        // Whole seconds, truncated.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The signature of the parameters: "k1=v1&k2=v2&...&key=APP_KEY" in the map's (sorted) order,
     * MD5 in upper-case hex.
     */
    public static String createSign(SortedMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        // Pairs follow the map's key order. An empty value still appears, as "k=&". Example: {a=1,
        // b=2} gives "a=1&b=2&key=" followed by APP_KEY.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(AppConfig.APP_KEY);
        // HashUtil gives lower case; the signature is upper case.
        return HashUtil.hash(text.toString()).toUpperCase();
    }
}
