package com.pelvenix.operation.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed order with Alipay. The SDK call blocks, so it runs off the main thread; the
 * outcome comes back on the main thread: "9000" is paid, any other result status is passed to
 * onError (for example "6001" not paid, cancelled by the user).
 */
public class AliPayTools {
    private static final String PAID = "9000";

    public static void aliPay(final Activity activity, final String orderInfo, final OnRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String status = result == null ? "" : result.get("resultStatus");
            main.post(() -> {
                if (PAID.equals(status)) {
                    listener.onSuccess(status);
                } else {
                    listener.onError(status);
                }
            });
        }, "alipay").start();
    }
}
