/*
 * Declares callbacks for remote device management: run info, cloud link devices, inverter values,
 * device events and base info, each paired with a Field or Faild method that takes the Throwable.
 * The expert parameter groups are character, power regulation, battery, protection and mode. Each
 * group has a save callback that receives a String and a find…Task callback that receives a
 * parameter bean from the norverio localconnection response classes, and each of these has its own
 * failure callback. cloudControlInfoStart is the only argument-free method.
 */
package com.pelvenix.operation.api_json.Impview;

import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

import java.util.List;

public interface ImpCloudControl {


    //    收集器信息获取(云设备联机管理)
    void cloudControlInfoStart();

    //    获取远程设置
    void getDeviceRunInfo(DeviceRunInfoResponse.DeviceRunInfo deviceParamInfoResponse);

    void getDeviceRunInfoField(Throwable throwable);

    //    获取云设备联机管理信息
    void getCloudLinkDevice(CloudLinkDeviceResponse response);

    void getCloudLinkDeviceField(Throwable throwable);

    //    获取逆变器信息集合
    void getIfDeviceValue(String s);

    /**
     * Failure counterpart of getIfDeviceValue, which delivers its result as a plain String rather
     * than a parsed bean.
     */
    void getIfDeviceValueFaild(Throwable throwable);


    //    获取设备事件
    void getDeviceEventInfo(List<ErrorDataList> errordataLists);

    /**
     * Failure path for getDeviceEventInfo, whose success receives ErrorDataList entries from the
     * ble R5DataBean package.
     */
    void getDeviceEventInfoField(Throwable throwable);

    //    获取逆变器基础信息
    void getDeviceBaseInfo(DeviceInfoBean deviceInfoBean);

    void getDeviceBaseInfoField(Throwable throwable);


//    获取参数共享
void saveCharacter(String s);

    void saveCharacterField(Throwable throwable);

    /**
     * Receives ExpertFeatureResponse.FeatureParam, so the character group maps to the feature
     * response class.
     */
    void findCharacterTask(ExpertFeatureResponse.FeatureParam featureParam);

    void findCharacterTaskField(Throwable throwable);


    void savePowerRegulation(String s);

    void savePowerRegulationField(Throwable throwable);

    void findPowerRegulationTask(ExpertRegulationResponse.RegulationParam regulationParam);

    void findPowerRegulationTaskField(Throwable throwable);


    void savePowerBattery(String s);

    void savePowerBatteryField(Throwable throwable);

    void findPowerBatteryTask(ExpertBatteryResponse.PowerBattery param);

    void findPowerBatteryTaskField(Throwable throwable);

    void saveProtection(String s);

    void saveProtectionField(Throwable throwable);

    void findProtectionTask(ExpertProtectionResponse.ProtectionParam protectionParam);

    void findProtectionTaskField(Throwable throwable);

    /**
     * The mode group declares find before save, the reverse of the other four groups; only the
     * names tie each pair together.
     */
    void findModelTask(ExpertModeParamResponse.ModeParam param);

    void findModelTaskField(Throwable throwable);

    void saveModel(String s);

    void saveModelField(Throwable throwable);

}
