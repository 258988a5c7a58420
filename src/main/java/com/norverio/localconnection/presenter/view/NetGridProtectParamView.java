package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.ExpertProtectionResponse;

/**
 * Callbacks for loading and saving protection parameters, reporting start, success, or failure
 * with a message.
 */
public interface NetGridProtectParamView extends IView{

    void findProtectionTaskStart();

    void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam);

    void findProtectionTaskFailed(String msg);

    void saveProtectionStart();

    void saveProtectionSuccess();

    void saveProtectionFailed(String msg);
}
