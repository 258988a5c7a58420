/*
 * Declares operation requests aimed at a single device: status and safety lists, getter and setter
 * pairs for communication, grid, RS485 and timed shutdown, plus reset, power clearing, on/off and
 * data clearing. Every method returns void and takes only strings, so numeric settings travel as
 * text.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * Argument order is not uniform: gridParaSetting through deviceOnOff take deviceSn before plantId,
 * while the rest take plantId before deviceSn. Because both are Strings, swapped arguments still
 * compile, so match each signature exactly when calling.
 */
public interface DeviceOpeartionPresenter extends BasePresenter {

    void getDeviceStatus(String token, String plantId, String deviceSn);

    void getSafetyList(String token, String plantId, String deviceSn);

//通讯设置
    void getComConfSetting(String token, String plantId, String deviceSn);

    /**
     * 通讯设置
     * @param isWifi 0 信号强度，1 wifi信号强度
     * */
    void comConfSetting(String token, String plantId, String deviceSn,String server,String isWifi);

    //电网参数
    void getGridPara(String token, String plantId, String deviceSn);

    //电网参数设置
    void gridParaSetting(String token, String deviceSn, String plantId,String safeType,String uBegin,String uEnd);

    //复位
    void deviceReset(String token, String deviceSn,String plantId);

    //清零总电量
    void cleanPower(String token, String deviceSn,String plantId);

    //获取485设置
    void getRs485Setting(String token, String deviceSn,String plantId);

    //设置485  port 波特率  master 主从
    void rs485Setting(String token, String deviceSn,String plantId,String port,String master);

    //获取定时关机设置
    void getTimeShutDown(String token, String deviceSn,String plantId);

    //设置定时关机  shutDownTime 关机时间
    void deviceTimingShutdown(String token, String deviceSn,String plantId,String shutDownTime);

    //设备开关机设置
    void deviceOnOff(String token, String deviceSn,String plantId,String onOff);

    //清除数据
    void cleanData(String token, String plantId,String deviceSn);

    /**
     * Uses the same plantId-then-deviceSn order as cleanData.
     */
    void clearHistoryRecord(String token, String plantId,String deviceSn);
}
