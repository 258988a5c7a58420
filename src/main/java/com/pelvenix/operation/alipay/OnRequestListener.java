package com.pelvenix.operation.alipay;

/**
 * Outcome of an Alipay payment: success, or the result status Alipay answered.
 */
public interface OnRequestListener {
    void onSuccess(String msg);

    void onError(String msg);
}
