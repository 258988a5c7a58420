/*
 * Declares the calls for loading and saving an inverter's settings and for looking up device or
 * plant type info.
 */
package com.pelvenix.operation.ui.presenter;

public interface DeviceInfoPresenter extends BasePresenter {

    void getDeviceInfo(String token, String plantUid, String sn);
    void editPower(String token, String sn, String plantUid, String fullCapacity, String emptyCapacity, String eleccostprice, String batstartcount, String timeout, String dataflowversion);
    void getDeviceOrPlantTypeInfo(String sn,String plantUid);
}
