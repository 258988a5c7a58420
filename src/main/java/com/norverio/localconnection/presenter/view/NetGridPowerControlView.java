package com.norverio.localconnection.presenter.view;

import com.norverio.localconnection.api.response.ExpertRegulationResponse;

/**
 * Callbacks for loading and saving power-regulation parameters, each reporting start, success or a
 * failure message.
 */
public interface NetGridPowerControlView extends IView{

    void findPowerRegulationTaskStart();

    void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam regulationParam);

    void findPowerRegulationTaskfailed(String msg);

    void savePowerRegulationStart();

    void savePowerRegulationSuccess();

    void savePowerRegulationFailed(String msg);
}
