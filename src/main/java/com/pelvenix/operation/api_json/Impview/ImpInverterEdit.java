/*
 * Declares callbacks for editing inverter parameters and extends AbstractView, so implementers
 * also fulfil that view contract. Reads deliver inverter devices, remote, pattern and battery
 * parameters, and cloud link devices. Writes for the remote, pattern and battery groups return
 * String feedback, and each has a Field method that takes the Throwable. noData and getError
 * report a condition without a cause.
 */
package com.pelvenix.operation.api_json.Impview;

import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.api_json.Response.DeviceBatteryParamResponse;
import com.pelvenix.operation.api_json.Response.DevicePatternParamResponse;
import com.pelvenix.operation.api_json.Response.DeviceRemoteParamResponse;
import com.pelvenix.operation.model.InverterDevice;
import com.pelvenix.operation.ui.view.AbstractView;

import java.util.List;

public interface ImpInverterEdit extends AbstractView {

    //    获取逆变器信息 Modbus
    void getInverterParam(List<InverterDevice> inverterDevice);

    //    获取远程设置
    void getDeviceRemoteParam(DeviceRemoteParamResponse.RemotePattern deviceParamInfoResponse);

    void getDeviceRemoteParamField(Throwable throwable);

    //    获取电站并网模式信息
    void getDevicePatternParam(DevicePatternParamResponse.DevicePattern devicePattern);

    void getDevicePatternParamField(Throwable throwable);

    //    获取电站电池信息
    void getDeviceBatteryParam(DeviceBatteryParamResponse.DeviceBattery devicePattern);

    void getDeviceBatteryParamField(Throwable throwable);

    //    获取设备联机管理信息
    void getCloudLinkDevice(CloudLinkDeviceResponse response);

    void getCloudLinkDeviceField(Throwable throwable);

    //    获取设备参数传到服务器
    void regainDeviceParam(String s);

    //    开始提交信息
    void settingParamStart();

    //    获取远程设置反馈
    void settingRemoteParam(String paramToSettingResponse);

    void settingRemoteParamField(Throwable throwable);

    //    获取设备并网模式设置反馈
    void settingPattern(String paramToSettingResponse);

    void settingPatternField(Throwable throwable);

    //    获取设备电池设置反馈
    void settingBattery(String paramToSettingResponse);

    void settingBatteryField(Throwable throwable);

    void noData();

    void getError();

    /**
     * The enable status, password comparison result and user level all arrive as plain Strings, so
     * any parsing of them is left to the implementer.
     */
    void getEnableStatus(String deviceEnable);
    void comparePwdCallback(String str);


    void getUserLevel(String level);


}
