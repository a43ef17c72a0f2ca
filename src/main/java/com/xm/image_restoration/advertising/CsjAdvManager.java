/*
 * Wraps the ad SDK's setup in static helpers. init configures the SDK with buildConfig,
 * createTTAdNative hands out one shared TTAdNative taken from the SDK's ad manager, and getAdSlot
 * builds the request that names the slot to load and its size. They are used in that order,
 * because the native object comes from the manager that the SDK provides once it is set up.
 */
package com.xm.image_restoration.advertising;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CsjAdvManager {

    private static final String TAG = "CsjAdvManager";
    /**
     * The instance is cached across calls, so it keeps the Context passed on the first
     * createTTAdNative call and ignores the contexts passed later.
     */
    private static TTAdNative mTTAdNative;

    public static void init(Context context) {
        try {
            TTAdSdk.init(context, buildConfig(context),
                    new TTAdSdk.InitCallback() {
                        // Both callbacks are empty, so callers get no signal of whether
                        // initialization succeeded.
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so init never throws to its caller.
            Log.e(TAG, "CsjAdvManager>init()：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private static TTAdManager getTTAdManager() {
        try {
            return TTAdSdk.getAdManager();
        } catch (Exception e) {
            Log.e(TAG, "CsjAdvManager>getTTAdManager()：" + e.getMessage());
            e.printStackTrace();
        }

        // Reached only when getAdManager threw.
        return null;
    }

    private static TTAdConfig buildConfig(Context context) {
        // Synchronous init, direct downloads limited to Wi-Fi and 3G, and multi-process support
        // are fixed here; only the app id comes from AdvConstant.
        return new TTAdConfig.Builder()
                .appId(AdvConstant.CSJ_TEST_APP_ID)
                .useTextureView(true)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .asyncInit(false)
                .build();
    }

    public static TTAdNative createTTAdNative(Context context) {
        if (mTTAdNative == null) {
            mTTAdNative = getTTAdManager().createAdNative(context);
        }
        return mTTAdNative;
    }


    /**
     * Builds an ad slot for the given code id, or returns null if the id is empty.
     */
    public static AdSlot getAdSlot(String codeId, int width, int height) {

        if (codeId == null || "".equals(codeId)) {
            Log.e(TAG, "广告ID是空的！！");
            return null;
        }

        return new AdSlot.Builder()
                .setCodeId(codeId)//广告id
                //支持deepLink
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)//原生模板广告才需要设置 (单位dp像素)
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
    }

}
