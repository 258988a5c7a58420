package com.pelvenix.operation.wxapi.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to the WeChat app. When WeChat is not on the phone, or does not take the
 * request, the payment fails at once.
 */
public class WechatPayTools {

    public static void wechatPayApp(Context context, String appid, String partnerid, String prepayid, String noncestr,
                                    String packageValue, String timestamp, String sign, onRequestListener onRequestListener) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, false);
        if (!api.isWXAppInstalled()) {
            onRequestListener.onError("WeChat is not installed");
            return;
        }
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.packageValue = packageValue;
        req.timeStamp = timestamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            onRequestListener.onError("WeChat did not take the payment");
        }
    }
}
