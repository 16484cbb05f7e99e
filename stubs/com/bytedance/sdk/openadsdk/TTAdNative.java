package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Pangle's ad loader (see TTAdSdk): a load is answered, on the main thread, with no ad. */
public class TTAdNative {
    /** Pangle's error code for a request that no ad fills. */
    public static final int NO_AD = 20001;

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad filled");
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
