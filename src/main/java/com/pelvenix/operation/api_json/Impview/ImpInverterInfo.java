/*
 * Declares callbacks for loading inverter info, which receives a GetInvInfoResponse.InverterInfo
 * or a Throwable, and for the edit-power check, which succeeds with a boolean.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.GetInvInfoResponse;

public interface ImpInverterInfo {
    //获取设备信息(实时数据)
    void getDeviceInfoStart();

    void getDeviceInfoSucess(GetInvInfoResponse.InverterInfo deviceInfoResponse);

    void getDeviceInfoFailed(Throwable throwable);

    void EditPowerFailed(Throwable throwable);

    void getEditPowerSucess(boolean editPower);

}
