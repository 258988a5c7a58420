package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.ExpertBatteryResponse;

/**
 * Callbacks for loading and saving battery power parameters, each with start, success and
 * failure-message notifications.
 */
public interface NetGridPowerParamView extends IView{

    void findPowerBatteryTaskStart();

    void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery);

    void findPowerBatteryTaskFailed(String msg);

    void savePowerBatteryStart();

    void savePowerBatterySuccess();

    void savePowerBatteryFailed(String msg);
}
