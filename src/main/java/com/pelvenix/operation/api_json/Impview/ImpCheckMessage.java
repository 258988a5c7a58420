/*
 * Declares callbacks for SMS and email code checks: one shared start method, and for each channel
 * a result that takes an SMSCodeUtils response type or a failure that takes a Throwable.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.utils.SMSCodeUtils;

public interface ImpCheckMessage {
    void checkSMSCodeField(Throwable throwable);
    void checkSMSCodeResult(SMSCodeUtils.CodeResponse response);
    void checkEmailCodeField(Throwable throwable);
    void checkEmailCodeResult(SMSCodeUtils.EmailResponse response);
    void startCheckMessage();
}
