package com.pelvenix.operation.ui.view;

/**
 * Shows the setting of the wallet's payment password.
 */
public interface IWalletModifyPasswordView extends IView {
    void showGetStarted();

    void showGetFinish();

    void showGetError(Throwable e);

    void getWalletModifyPasswordSuccess();

    void getWalletModifyPasswordFail(String response);
}
