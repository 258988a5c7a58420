package com.pelvenix.operation.ui.view;

/**
 * The card payment result: closing the renewal reminder once the cards are paid.
 */
public interface IPaymentResultView extends IView {
    void closePushMessageFormNotifyStart();

    void closePushMessageFormNotifySuccess();

    void closePushMessageFormNotifyFail();
}
