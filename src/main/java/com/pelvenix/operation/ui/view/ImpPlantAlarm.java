/*
 * Callbacks a view implements to receive alarm results. Each operation has a success method and a
 * paired method that takes the Throwable when it fails. getAlarmStart takes no data. The success
 * methods take parsed response objects or lists of nested response types.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.AlarmDescriptionResponse;
import com.pelvenix.operation.api.response.AlarmDetailResponse;
import com.pelvenix.operation.api.response.AlarmEventRecordResponse;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.api.response.AlarmTakeRecordResponse;

import java.util.List;

public interface ImpPlantAlarm {
    void getPlantAlarmList(AlarmListResponse alarmListResponse);
    void getPlantAlarmListField(Throwable e);
    void getAlarmStart();
    void getAlarmNameList(List<String>alarmNameList);
    void getAlarmNameListFaild(Throwable e);
    void getDescriptionList(List<AlarmDescriptionResponse.Description>description);
    void getDescriptionListField(Throwable e);
    void getAlarmList(AlarmListResponse alarmList);
    void getAlarmListField(Throwable e);
    //获取告警详情
    void getAlarmDetail(List<AlarmDetailResponse.Description>descriptionList,
                        AlarmDetailResponse.AlarmDetail alarmDetail);
    void getAlarmDetailField(Throwable e);
    void getAlarmRecordList(List<AlarmEventRecordResponse.EventData> eventDataList);
    void getAlarmRecordListField(Throwable e);
    void getAlarmProcessList(List<AlarmTakeRecordResponse.TakeEventData> eventDataList);
    void getAlarmProcessListField(Throwable e);
    /**
     * Takes no arguments, so a successful save reports only that it finished.
     */
    void saveAlarmProcess();
    void saveAlarmProcessField(Throwable e);
}
