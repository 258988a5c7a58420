package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

import java.util.Map;

/**
 * 远程控制
 **/
public interface CloudControlPresenter extends BasePresenter {

    /**
     * 根据sn号对设备发送设置指令
     * @param token
     * @param plantId
     * @param deviceSn
     * @param mode
     * */
    void saveModel(String token, String plantId, String deviceSn, Map<String, String> mode);

    /**
     * 获取模式设置
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void findModelTask(String token, String plantId, String deviceSn);

    /**
     * 保存功率调节信息
     * @param token
     * @param plantId
     * @param deviceSn
     * @param modePowerRegulation
     * */
    void savePowerRegulation(String token, String plantId, String deviceSn, Map<String, String> modePowerRegulation);

    /**
     * 查询功率调节信息
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void findPowerRegulationTask(String token, String plantId, String deviceSn);

    /**
     * 保存保护设置信息
     * @param token
     * @param plantId
     * @param deviceSn
     * @param modePowerRegulation
     * */
    void saveProtection(String token, String plantId, String deviceSn, Map<String, String> modePowerRegulation);

    /**
     * 查询保护设置
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void findProtectionTask(String token, String plantId, String deviceSn);

    /**
     * 保存特征设置
     * @param token
     * @param plantId
     * @param deviceSn
     * @param modePowerRegulation
     * */
    void saveCharacter(String token, String plantId, String deviceSn, Map<String, String> modePowerRegulation);

    /**
     * 查询特征设置
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void findCharacterTask(String token, String plantId, String deviceSn);

    /**
     * 电池功率设置
     * @param token
     * @param plantId
     * @param deviceSn
     * @param modePowerRegulation
     * */
    void savePowerBattery(String token, String plantId, String deviceSn, Map<String, String> modePowerRegulation);

    /**
     * 电池功率查询
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void findPowerBatteryTask(String token, String plantId, String deviceSn);

    /**
     * 查询设备是否支持该下发
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void getIfDeviceValue(String token, String plantId, String deviceSn);

    /**
     * 查询绑定状态
     * @param token
     * @param plantId
     * @param deviceSn
     * */
    void getCloudLinkDevice(String token, String plantId, String deviceSn);

    /**
    * 获取设备基本信息
    * @param token
    * @param plantId
    * @param deviceSn
    * */
    void getDeviceBaseInfo(String token, String plantId, String deviceSn);

    /**
     * 获取设备日志
     * @param token
     * @param plantId
     * @param deviceSn
     * @param selectTime
     * */
    void getDeviceEventInfo(String token, String plantId, String deviceSn, String selectTime);

    /**
    * 获取设备运行时间
     * @param token
     * @param plantId
     * @param deviceSn
    * */
    void getDeviceRunInfo(String token, String plantId, String deviceSn);
}
