/*
 * Holds the ad network identifiers: the app id, per-slot code ids, integer codes for the ad
 * formats and one code for the ad provider.
 */
package com.xm.image_restoration.advertising;

public class AdvConstant {

    /**
     * 测试帐号
     */
    public static final String CSJ_TEST_APP_ID = "YOUR_CSJ_APP_ID";//Android全局的AppId
    /**
     * Code ids select individual ad slots; CsjAdvManager.getAdSlot returns null for a null or
     * empty one.
     */
    public static final String CSJ_TEST_VIDEO_ID = "YOUR_CSJ_VIDEO_ID";//激励视频代码Id
    public static final String CSJ_TEST_SPLASH_ID = "YOUR_CSJ_SPLASH_ID";//开屏代码Id
    public static final String CSJ_TEST_CP_ID = "YOUR_CSJ_CP_ID";//插屏代码Id
    public static final String CSJ_TEST_CP_ID2 = "YOUR_CSJ_CP_ID2";//插屏代码Id(大插屏)
    public static final String CSJ_TEST_BANNER_ID = "YOUR_CSJ_BANNER_ID";//Banner代码Id
    public static final String CSJ_TEST_XXL_ID = "YOUR_CSJ_XXL_ID";//信息流代码Id

    public static final int CSJ_VIDEO_TYPE = 0;//激励视频
    public static final int CSJ_KP_TYPE = 1;//开屏
    public static final int CSJ_CP_TYPE = 2;//插屏
    public static final int CSJ_BANNER_TYPE = 3;//Banner与模板广告

    /**
     * 11 lies outside the 0–3 format range, so the provider code and the format codes never
     * collide.
     */
    public static final int CSJ_TYPE = 11;//穿山甲广告

}
