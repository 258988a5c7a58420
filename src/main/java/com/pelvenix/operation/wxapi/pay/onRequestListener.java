package com.pelvenix.operation.wxapi.pay;

/**
 * Outcome of a WeChat Pay payment.
 */
public interface onRequestListener {
    void onSuccess(String msg);

    void onError(String msg);

    void onCancel(String msg);
}
