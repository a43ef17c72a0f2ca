/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves; WeChat
 * Pay is not rebuilt here: WeChat'"'"'s answer to a request.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    public BaseResp(int errCode) {
        this.errCode = errCode;
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
