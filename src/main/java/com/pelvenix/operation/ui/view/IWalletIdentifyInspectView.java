/*
 * Wallet identity callbacks. Person and company real-name info, the identity check, SMS and email
 * code sending, and the password check each get a success and a failure method. Failures pass an
 * error string, and the password failure also passes an int error code.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.WalletCompanyInfo;
import com.pelvenix.operation.model.WalletPersonInfo;

public interface IWalletIdentifyInspectView  extends AbstractView {
    void getPersonRealNameInfSuccess(WalletPersonInfo walletPersonInfo);
    void getPersonRealNameInfFail(String error);
    void getCompanyRealNameInfSuccess(WalletCompanyInfo walletCompanyInfo);
    void getCompanyRealNameInfFail(String error);
    void getWalletCheckIdentitySuccess();
    void getWalletCheckIdentityFail(String error);
    void getWalletSendSMSCodeSuccess();
    void getWalletSendSMSCodeFail(String error);
    void getWalletSendEmailCodeSuccess();
    void getWalletSendEmailCodeFail(String error);
    void getWalletCheckPasswordSuccess();
    void getWalletCheckPasswordFail(String error,int errCode);
}
