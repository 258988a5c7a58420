/*
 * Callbacks for device operations such as power on and off, timed shutdown, alarm clearing, reset,
 * history clearing and power schedule clearing. Successes pass a JsonObject, a String or a parsed
 * bean. Failures pass the Throwable itself rather than a message string. Unlike the sibling view
 * interfaces, it does not extend IView.
 */
package com.norverio.localconnection.common.presenter.view;

import com.google.gson.JsonObject;
import com.norverio.localconnection.net.response.InverterConfigBean;

import java.util.List;

public interface ImpDeviceOperationView {

    void getDevicePoserStart();
    /**设备开关机网络请求属性赋值*/
    void startOperation();
    /**
     * 设备开关机成功
     */
    void deviceOnOff(JsonObject resp);

    /** 获取时间内电量实施 对应最大最小纵坐标值*/
    void getTimeInterval(List<String> maxAndMinY);
    /** 获取时间内电量实时失败 */
    void getTimeIntervalFaild(Throwable e);

    /**
     * 设备状态更改成功
     */
    void getDeviceStatus(JsonObject resp);

    void getTimeShutDown(JsonObject resp);
    /**同步实时数据*/
    void  findAssertInfo(InverterConfigBean resp);
    void findAssertInfoFaild(Throwable e);
    void deviceTimingShutdown(JsonObject resp);

    /**
     * 设备操作失败
     */
    void DeviceOperaField(Throwable e);

    /**设置告警清零成功*/
    void cleanData(String data);
    /**设置告警清零失败*/
    void cleanDataField(Throwable e);

    /**设备复位成功*/
    void deviceReset(String data);
    /**设备复位失败*/
    void deviceResetField(Throwable e);

    /**清除历史记录成功*/
    void clearHistoryRecord(String data);
    /**清除历史纪录失败*/
    void clearHistoryRecordField(Throwable e);

    /**清除功率调度成功*/
    void cleanPower(String data);
    /**清除功率调度失败*/
    void cleanPowerField(Throwable e);

}
