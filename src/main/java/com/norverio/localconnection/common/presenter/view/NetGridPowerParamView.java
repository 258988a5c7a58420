/*
 * Callbacks for reading and saving battery power parameters, with a PowerBattery object on a
 * successful read and an error message on either failure.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.ExpertBatteryResponse;

public interface NetGridPowerParamView extends IView {

    void findPowerBatteryTaskStart();

    void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery param);

    void findPowerBatteryTaskFailed(String errorMsg);

    void savePowerBatteryStart();

    void savePowerBatterySuccess();

    void savePowerBatteryFailed(String errorMsg);


}
