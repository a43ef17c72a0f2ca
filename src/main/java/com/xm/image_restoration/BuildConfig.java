package com.xm.image_restoration;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xm.image_restoration";
  public static final String BUILD_TYPE = "release";
  public static final String app_id = "24";
  public static final String CSJ_APPID = "YOUR_CSJ_APP_ID";
  public static final String CHANNEL_ID = "26";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
  public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.4";
}
