/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves; WeChat
 * Pay is not rebuilt here: a payment request made from the server'"'"'s order.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
