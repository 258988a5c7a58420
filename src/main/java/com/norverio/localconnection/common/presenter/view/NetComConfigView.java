/*
 * Callbacks for reading and saving communication settings. Each operation has start, success and
 * failure methods, and only a successful read carries data, the IP parameters.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.IPAndPortResponse;

public interface NetComConfigView extends IView {

    void getComConfSettingStart();

    void getComConfSettingSuccess(IPAndPortResponse.IPParam param);

    void getComConfSettingFailed(String errorMsg);

    void comConfSettingStart();

    void comConfSettingSuccess();

    void comConfSettingFailed(String errorMsg);
}
