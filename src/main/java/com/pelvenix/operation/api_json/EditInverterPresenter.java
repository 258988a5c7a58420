/*
 * Declares the presenter operations for reading and changing inverter parameters. Teardown comes
 * from unsubcrible, inherited from BasePresenter.
 */
package com.pelvenix.operation.api_json;

import java.util.Map;

public interface EditInverterPresenter  extends BasePresenter{

    public void findDeviceParam(String roleTag);

    public void regainDeviceParam(String passKey, String roleTag, String userID);

    public void comparepassword(String passKey, String password, String userId);

    public void createTask();

    public void getCloudLinkDevice(String passKey, String token, String deviceSN);

    void getDeviceRemoteParam(String deviceSn);

    void getDeviceBatteryParam(String deviceSn);

    void getDevicePatternParam(String deviceSn);

    /**
     * The three setting methods take loose key-value maps rather than typed beans, so keys are not
     * checked at compile time.
     */
    void settingRemoteParam(String deviceSn, Map<String,String> params);

    void settingBattery(String deviceSn, Map<String,String> params);

    void settingPattern(String deviceSn, Map<String,String> params);

    void getUserLevel(String userId);

}
