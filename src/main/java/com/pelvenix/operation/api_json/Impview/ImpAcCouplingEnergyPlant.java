/*
 * Declares callbacks for AC-coupled plant earnings and device power flow. Each request has a Start
 * method, a Failed method that takes the Throwable, and a Success method that takes one nested
 * bean from its response class.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.DevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.GetAcPlantEarningsResponse;

public interface ImpAcCouplingEnergyPlant {

    void getAcPlantEarningsStart();

    void getAcPlantEarningsPlantFailed(Throwable throwable);

    void getAcPlantEarningsSuccess(GetAcPlantEarningsResponse.DateBean dateBean);

    void getAcDevicePowerFlowFailed(Throwable throwable);

    void getAcDevicePowerFlowSuccess(DevicePowerFlowResponse.PowerFlow powerFlow);

    void getAcDevicePowerFlowStart();

}
