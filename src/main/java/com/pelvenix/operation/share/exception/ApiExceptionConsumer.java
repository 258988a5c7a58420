/*
 * Handles errors from Rx streams: for an ApiException it records the message and code and, unless
 * disabled, shows a short toast, then passes every throwable on to an optional action.
 */
package com.pelvenix.operation.share.exception;

import com.norverio.connection.widget.toast.ToastUtils;

import rx.functions.Action1;

public class ApiExceptionConsumer implements Action1<Throwable> {

    /**
     * Defaults to true, so the no-argument and single-action constructors both toast.
     */
    private  boolean toastMessage=true;
    private Action1<Throwable> action;
    protected String errorMessage;
    protected int errorCode;

    public ApiExceptionConsumer() {
    }

    public ApiExceptionConsumer(Action1<Throwable> action) {
        this.action = action;
    }

    public ApiExceptionConsumer(boolean toastMessage, Action1<Throwable> action) {
        this.toastMessage = toastMessage;
        this.action = action;
    }

    @Override
    public void call(Throwable throwable) {
        // Other throwable types skip the toast and leave errorMessage and errorCode as they were.
        if (throwable instanceof ApiException) {
            ApiException apiThrowable = (ApiException) throwable;
            errorMessage = apiThrowable.getErrorMsg();
            errorCode=apiThrowable.getErrorCode();
            if(toastMessage) {
                ToastUtils.showShort(errorMessage);
            }
        }

        if (action != null) {
            action.call(throwable);
        }

    }
}
