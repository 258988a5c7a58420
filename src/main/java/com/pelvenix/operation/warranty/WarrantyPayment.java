/*
 * Starts a warranty payment for one order with the provider chosen by payType. pay reads the
 * signed-in user and asks the cloud, on an io thread, for that provider's signed order. Back on
 * the main thread it hands the order to AliPayTools or WechatPayTools. A provider success or error
 * opens PaymentResultOfWarrantyActivity with the order number, sum, type and a success flag. A
 * cloud error code or a failed request only shows a toast and opens nothing.
 */
package com.pelvenix.operation.warranty;

import android.app.Activity;

import com.pelvenix.operation.R;
import com.pelvenix.operation.alipay.AliPayTools;
import com.pelvenix.operation.alipay.OnRequestListener;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AlipaySignResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.PaymentResultOfWarrantyActivity;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.wxapi.pay.WechatPayTools;
import com.pelvenix.operation.wxapi.pay.onRequestListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pays a warranty extension order: asks the cloud for the provider's sign of the order, hands it to
 * WeChat or Alipay and opens the payment result with what the provider answered.
 */
public class WarrantyPayment {
    /**
     * payType values: ALIPAY is matched exactly, and any other value, null included, takes the
     * WeChat path.
     */
    public static final String WECHAT = "1";
    public static final String ALIPAY = "2";

    public static void pay(Activity activity, String orderNo, String orderSum, String payType) {
        User user = AuthManager.getInstance().getUser();
        // equals is called on the constant, so a null payType does not throw.
        if (ALIPAY.equals(payType)) {
            JsonHttpClient.getInstence().getJsonApiService()
                    .alipaySignOfWarranty(user.getToken(), user.getUserUid(), user.getUserUid(), orderNo, orderSum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((AlipaySignResponse response) -> {
                        // The Alipay sign reply carries its error code as an int, where 0 means
                        // the sign can be used.
                        if (response.getError_code() != 0) {
                            ToastUtils.showShort(response.getError_msg());
                            return;
                        }
                        // The sign string goes to the Alipay wrapper as received; both outcomes
                        // open the result screen and differ only in the flag.
                        AliPayTools.aliPay(activity, response.getSign(), new OnRequestListener() {
                            @Override
                            public void onSuccess(String msg) {
                                PaymentResultOfWarrantyActivity.launch(activity, orderNo, orderSum, payType, true);
                            }

                            @Override
                            public void onError(String msg) {
                                PaymentResultOfWarrantyActivity.launch(activity, orderNo, orderSum, payType, false);
                            }
                        });
                    }, e -> ToastUtils.showShort(R.string.pay_request_failed));
        } else {
            // The WeChat prepay request adds the trade type "APP" for in-app payment.
            JsonHttpClient.getInstence().getJsonApiService()
                    .wechatPaySignOfWarranty(user.getToken(), user.getUserUid(), user.getUserUid(), orderNo, orderSum, "APP")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((GetPrepareWechatPayResponse wechatPay) -> {
                        // Here the code is compared as the string "0", so a null code also counts
                        // as an error.
                        if (!"0".equals(wechatPay.getError_code())) {
                            ToastUtils.showShort(wechatPay.getError_msg());
                            return;
                        }
                        // The seven prepay fields are passed through unchanged, in the order the
                        // wrapper takes them.
                        WechatPayTools.wechatPayApp(activity, wechatPay.getAppid(), wechatPay.getPartnerid(), wechatPay.getPrepayid(),
                                wechatPay.getNoncestr(), wechatPay.getPackageX(), wechatPay.getTimestamp(), wechatPay.getSign(),
                                new onRequestListener() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        PaymentResultOfWarrantyActivity.launch(activity, orderNo, orderSum, payType, true);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        // Unlike the Alipay path, a WeChat error also toasts the
                                        // provider's message before opening the failed result.
                                        ToastUtils.showShort(msg);
                                        PaymentResultOfWarrantyActivity.launch(activity, orderNo, orderSum, payType, false);
                                    }

                                    // A cancel opens no result screen and shows nothing, leaving
                                    // the user on the current page.
                                    @Override
                                    public void onCancel(String msg) {
                                    }
                                });
                    }, e -> ToastUtils.showShort(R.string.pay_request_failed));
        }
    }
}
