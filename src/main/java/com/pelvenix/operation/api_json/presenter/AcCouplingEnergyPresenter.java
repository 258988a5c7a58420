/*
 * Declares two plant-level requests, earnings and device power flow, each keyed only by token and
 * plantId.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

public interface AcCouplingEnergyPresenter extends BasePresenter {

    void getPlantEarnings(String token, String plantId);

    void getDevicePowerFlow(String token, String plantId);
}
