/*
 * Billing stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves; WeChat
 * Pay is not rebuilt here: receives WeChat'"'"'s answer.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
