/*
 * Declares device-information requests: one device's details, type information for a whole plant,
 * and a power edit. Each method returns void and takes only strings.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

public interface DeviceInfoPresenter extends BasePresenter {

    void getDeviceInfo(String token, String plantId, String deviceSn);

    /**
     * Keyed by token and plantId alone, with no deviceSn, unlike getDeviceInfo.
     */
    void getDeviceOrPlantTypeInfo(String token, String plantId);

    /*
       编辑功率
    * */
    void editPower(String token, String plantId, String inverterModelId, String deviceTypeId,String generatedCapacity,String installedPower,String deviceSn,String deviceModel, String portId);
}
