package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetPhoneOrEmailResponse;

/**
 * Receives the customer-service phone number or e-mail address.
 */
public interface IPhoneOrEmailView extends IView {
    void GetPhoneOrEmailStarted();

    void GetPhoneOrEmailSuccess(GetPhoneOrEmailResponse data);

    void GetPhoneOrEmailFailed(String message);
}
