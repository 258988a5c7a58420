/*
 * Start, success and failure callbacks; success receives a Boolean, and failure carries no
 * details.
 */
package com.pelvenix.operation.ui.view;

/**
 * Result of personal/logout.
 */
public interface ILoginOutView extends IView {
    void loginOutStarted();

    void loginOutSuccess(Boolean loginOutBean);

    void loginOutFailed();
}
