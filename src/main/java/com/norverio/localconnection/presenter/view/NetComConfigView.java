package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.IPAndPortResponse;

/**
 * Callbacks for reading communication settings, which return an IP parameter object, and for
 * saving them. Each step reports start, success or a failure message.
 */
public interface NetComConfigView extends IView{

    void getComConfSettingStart();

    void getComConfSettingSuccess(IPAndPortResponse.IPParam ipParam);

    void getComConfSettingFailed(String msg);

    void comConfSettingStart();

    void comConfSettingSuccess();

    void comConfSettingFailed(String msg);
}
