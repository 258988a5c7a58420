/*
 * Declares alarm requests for a plant: listing and filtering alarms, their names and details, and
 * recording and reading handling steps. Every method returns void and takes only strings.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * A device's alarms are identified by deviceSn together with alarmId, alarmModel or alarmCode,
 * depending on the method.
 */
public interface PlantAlarmPresenter extends BasePresenter {

    /**
     * getAlarmList takes these same filters plus alarmIds, placed before alarmName, and deviceSn
     * at the end.
     */
    void plantAlarmList(String token, String plantId, String isAlarm, String alarmLevel, String alarmName);

    //添加故障处理记录
    void saveAlarmProcess(String token, String plantId, String alarmId, String type, String alarmProcess, String deviceSn);

    //故障处理记录
    void getAlarmRecordList(String token, String currPage, String pageSize,String alarmId, String deviceSn);

    //故障处理记录类型
    void getDescriptionList(String token);

    //故障处理流程
    void getAlarmProcessList(String token, String deviceSn, String alarmModel, String alarmCode, String alarmId);

    //电站已经存在的故障
    void getAlarmList(String token, String plantId, String isAlarm, String alarmLevel, String alarmIds, String alarmName, String deviceSn);


    /**
     * 故障类型与名称
     */
    void getAlarmNameList(String token, String deviceSn,String plantId);

    /**
     * 故障详情
     */
    void getAlarmDetail(String token, String plantId, String alarmId);
}
