/*
 * Callbacks for loading and saving protection parameters. A successful load passes a
 * ProtectionParam, and a successful save passes nothing.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.ExpertProtectionResponse;

public interface NetGridProtectParamView extends IView {

    void findProtectionTaskStart();

    void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam param);

    void findProtectionTaskFailed(String errorMsg);

    void saveProtectionStart();

    void saveProtectionSuccess();

    void saveProtectionFailed(String errorMsg);


}
