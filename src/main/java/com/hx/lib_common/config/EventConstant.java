/*
 * Defines integer event codes 101 to 107, one for each app event such as login or a payment
 * result. The values are all distinct, and nothing enforces this, so a new code must pick an
 * unused number.
 */
package com.hx.lib_common.config;

public class EventConstant {

    /**
     * 登录成功
     */
    public static final int LOGIN_SUCCESS = 101;

    /**
     * 刷新首页
     */
    public static final int REFRESHHOMEPAGE = 102;

    /**
     * 注销登录
     */
    public static final int LOG_OUT_SUCCESS = 103;

    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS =104;

    /**
     * 支付失败
     */
    public static final int PAYMENT_FAILURE =105;

    /**
     * 更新个人中心数据
     */
    public static final int UPDATE_PERSONAL_CENTER =106;

    /**
     * 结束登录页
     */
    public static final int FINISH_LOGIN =107;
}
