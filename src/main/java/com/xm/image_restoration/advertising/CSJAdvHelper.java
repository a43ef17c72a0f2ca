package com.xm.image_restoration.advertising;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Loads and shows the ad SDK's ads. Each result reaches the listener once: onComplete(CSJ_TYPE,
 * the ad's kind from AdvConstant, whether it took effect) or onFail(the SDK's error code).
 * orientation is 0 (portrait) for every slot of this app.
 */
public class CSJAdvHelper {
    /**
     * The code given to onFail when the code id yields no ad slot.
     */
    public static final int NO_AD_SLOT = -1;

    private static AdSlot slot(String codeId, int width, int height, OnSuccessListener listener) {
        AdSlot adSlot = CsjAdvManager.getAdSlot(codeId, width, height);
        if (adSlot == null) {
            listener.onFail(NO_AD_SLOT);
        }
        return adSlot;
    }

    /**
     * 开屏广告: shown in the container until it is skipped or its time is over.
     */
    public static void loadCSJKPAdv(Activity activity, ViewGroup container, String codeId, int orientation, OnSuccessListener listener) {
        AdSlot adSlot = slot(codeId, 1080, 1920, listener);
        if (adSlot == null) return;
        CsjAdvManager.createTTAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                container.removeAllViews();
                container.addView(ad.getSplashView());
                ad.setSplashInteractionListener(() -> listener.onComplete(AdvConstant.CSJ_TYPE, AdvConstant.CSJ_KP_TYPE, true));
            }
        });
    }

    /**
     * 模板广告: rendered into the container; view, the part of the screen that frames it, is shown
     * once the ad is there.
     */
    public static void loadExpressAd(Activity activity, ViewGroup container, View view, String codeId, int orientation, OnSuccessListener listener) {
        loadExpress(activity, codeId, 300, 200, container, view, listener);
    }

    /**
     * Banner广告 of the given size in dp, rendered into the container.
     */
    public static void loadCSJBannerAdv(Activity activity, String codeId, int width, int height, ViewGroup container, OnSuccessListener listener) {
        loadExpress(activity, codeId, width, height, container, container, listener);
    }

    private static void loadExpress(Activity activity, String codeId, int width, int height, ViewGroup container, View frame, OnSuccessListener listener) {
        AdSlot adSlot = slot(codeId, width, height, listener);
        if (adSlot == null) return;
        CsjAdvManager.createTTAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
                frame.setVisibility(View.VISIBLE);
                listener.onComplete(AdvConstant.CSJ_TYPE, AdvConstant.CSJ_BANNER_TYPE, true);
            }
        });
    }

    /**
     * 插屏广告: played over the activity; complete when it closes.
     */
    public static void loadCSJCPAdv(Activity activity, String codeId, int orientation, OnSuccessListener listener) {
        AdSlot adSlot = slot(codeId, 1080, 1920, listener);
        if (adSlot == null) return;
        CsjAdvManager.createTTAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> listener.onComplete(AdvConstant.CSJ_TYPE, AdvConstant.CSJ_CP_TYPE, true));
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * 激励视频: played over the activity; on close, isEffect tells whether the reward was earned.
     */
    public static void loadCSJVideo(Activity activity, String codeId, int orientation, OnSuccessListener listener) {
        AdSlot adSlot = slot(codeId, 1080, 1920, listener);
        if (adSlot == null) return;
        CsjAdvManager.createTTAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(rewardVerify -> listener.onComplete(AdvConstant.CSJ_TYPE, AdvConstant.CSJ_VIDEO_TYPE, rewardVerify));
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
