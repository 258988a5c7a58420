/*
 * Callbacks a device-operation screen receives for time intervals, reset, power and data clearing,
 * on/off switching, status, timed shutdown, history clearing and configuration lookup. Unlike the
 * other view contracts here, it does not extend IView. Failures arrive as Throwables rather than
 * message strings, and several results are passed as raw JsonObjects.
 */
package com.norverio.localconnection.presenter.view;

import com.google.gson.JsonObject;
import com.norverio.localconnection.api.response.InverterConfigBean;

import java.util.List;

public interface ImpDeviceOperationView {

    void getTimeInterval(List<String> mList);

    void getTimeIntervalFaild(Throwable e);

    void startOperation();

    void deviceReset( String msg);

    void deviceResetField(Throwable e);


    void cleanPower(String msg);

    void cleanPowerField(Throwable e);

    void cleanData( String msg);

    void cleanDataField(Throwable e);

    void deviceOnOff(JsonObject jsonObject);///设备开关机

    void getDeviceStatus(JsonObject jsonObject);///获取设备状态

    /**
     * A single failure callback shared by the on/off, status and shutdown calls, so it cannot tell
     * which one failed.
     */
    void DeviceOperaField(Throwable e);//获取失败


    void clearHistoryRecord(String msg);

    void clearHistoryRecordField(Throwable e);

    void deviceTimingShutdown(JsonObject jsonObject);///设置定时关机等

    void getTimeShutDown(JsonObject jsonObject);///获取设定时间关机

    void getDevicePoserStart();


    /**
     * On success, delivers the inverter configuration as a parsed bean instead of raw JSON.
     */
    void findAssertInfo(InverterConfigBean configBean);

    void findAssertInfoFaild(Throwable e);//查询配置信息
}
