package com.xm.image_restoration.utlis;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.utils.ToastMaker;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.image_restoration.bean.WXResult;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands the server's orders to WeChat Pay and Alipay. A paid order posts PAY_SUCCESS; any other
 * answer posts PAYMENT_FAILURE and tells the user.
 */
public class PayUtils {
    private final Activity activity;

    private PayUtils(Activity activity) {
        this.activity = activity;
    }

    public static PayUtils getInstance(Activity activity) {
        return new PayUtils(activity);
    }

    /**
     * An empty appId takes the app id of the order.
     */
    public void payWX(String appId, WXResult order) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, TextUtils.isEmpty(appId) ? order.getAppid() : appId);
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        api.sendReq(req, resp -> onResult(resp.errCode == BaseResp.ErrCode.ERR_OK));
    }

    /**
     * body is the signed order string, which names the app itself, so appId is not needed here.
     * Alipay's answer takes a while, so it is awaited off the main thread.
     */
    public void payAli(String appId, String body) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(body, true);
            boolean paid = "9000".equals(result.get("resultStatus"));
            activity.runOnUiThread(() -> onResult(paid));
        }).start();
    }

    private void onResult(boolean paid) {
        if (paid) {
            ToastMaker.showShortToast("支付成功");
            EventBus.getDefault().post(new MessageEvent(EventConstant.PAY_SUCCESS, ""));
        } else {
            ToastMaker.showShortToast("支付未完成");
            EventBus.getDefault().post(new MessageEvent(EventConstant.PAYMENT_FAILURE, ""));
        }
    }
}
