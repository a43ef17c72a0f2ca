/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves and which is not
 * rebuilt here: the manager that makes the loader. Loads answer at once, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
                main.post(() -> listener.onSplashAdLoad(new TTSplashAd(TTAdSdk.placeholder(context, "开屏广告"))));
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                main.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(TTAdSdk.placeholder(context, "广告")))));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                main.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
            }
        };
    }
}
