/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves; WeChat
 * Pay is not rebuilt here: the API. A payment never completes: every request is answered ERR_USER_CANCEL.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return (req, handler) -> new Handler(Looper.getMainLooper())
                .post(() -> handler.onResp(new BaseResp(BaseResp.ErrCode.ERR_USER_CANCEL)));
    }
}
