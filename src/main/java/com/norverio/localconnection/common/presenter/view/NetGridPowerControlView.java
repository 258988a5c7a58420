/*
 * Callbacks for loading and saving power regulation parameters. The load delivers a
 * RegulationParam, and the save only reports whether it worked.
 */
package com.norverio.localconnection.common.presenter.view;

import com.norverio.localconnection.net.response.ExpertRegulationResponse;

public interface NetGridPowerControlView extends IView {

    void findPowerRegulationTaskStart();

    void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam param);

    void findPowerRegulationTaskfailed(String errorMsg);

    void savePowerRegulationStart();

    void savePowerRegulationSuccess();

    void savePowerRegulationFailed(String errorMsg);
}
