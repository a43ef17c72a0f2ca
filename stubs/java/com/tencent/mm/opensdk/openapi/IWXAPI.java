/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves; WeChat
 * Pay is not rebuilt here: hands a request to WeChat; the answer reaches the handler on the main thread.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    void sendReq(PayReq req, IWXAPIEventHandler handler);
}
