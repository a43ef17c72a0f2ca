/*
 * Holds the server endpoint strings as public static fields. Most are relative paths that start
 * with the same fuzhu_web prefix and end in .action. The fields are not final, so any code can
 * reassign one at runtime, and later readers will see the new value.
 */
package com.hx.lib_common.config;

public class HttpApi {

    public static String GET_APPUSER = "fuzhu_web/appUser/getAppUserId.action";
    public static String GET_CODE = "fuzhu_web/appRwmaUser/sampleTest.action";
    public static String INSERT_FEEDBACK = "fuzhu_web/feedback/insertfeedback.action";
    public static String UP_USER_CODE_NUMBER = "fuzhu_web/appUser/upUserCodeNumber.action";
    public static String PICTURE_ANALYSIS = "fuzhu_web/imgRp/imgRp.action";
    public static String PAY_PACKAGE = "fuzhu_web/setmeal/getAppSetmeal.action";
    public static String APP_USER_LOGIN = "fuzhu_web/appUser/appUserLogin.action";
    public static String GET_APPINV_CODE = "fuzhu_web/app/getAppInvCode.action";
    public static String APP_WX_LOGIN = "fuzhu_web/appUser/insertWXUser.action";
    public static String CHECK_UPDATES = "fuzhu_web/edition/getApk.action";
    public static String WXWRAP_PAY = "fuzhu_web/wxPayXX/toWXWrapPayXX.action";
    public static String ALI_PAY = "fuzhu_web/aliPay/toPay.action";
    public static String LOG_OUT = "fuzhu_web/appUser/appDelUserId.action";
    public static String UP_VIP_USER_NUMBER = "fuzhu_web/appUser/upVipUseNumber.action";
    public static String WHETHER_OPEN = "fuzhu_web/edition/getGG.action";
    /**
     * Unlike the other fields, this field and the next hold complete http addresses with scheme
     * and host rather than relative paths.
     */
    public static String USER_AGREEMENT = "http://terms.example/ys/yhxy.txt";
    public static String PRIVACY_AGREEMENT = "http://privacy.example/rpys/yxrp.txt";
    public static String UP_VIP_DAY_NUM = "fuzhu_web/appUser/upVipDayNum.action";
}
