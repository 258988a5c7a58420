/*
 * Email and SMS code checks: one shared start signal, then, for each channel, a result response or
 * a Throwable passed to its Field method.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.CodeResponse;
import com.pelvenix.operation.api.response.EmailResponse;

public interface ImpCheckMessage {
    void startCheckMessage();
    void checkEmailCodeField(Throwable t);
    void checkEmailCodeResult(EmailResponse res);
    void checkSMSCodeField(Throwable t);
    void checkSMSCodeResult(CodeResponse res);
}
