/*
 * Declares the device maintenance operations a network presenter offers: timed shutdown, on/off,
 * reset, cleanPower, clearing history and data, findAssertInfo and fetching time intervals. All
 * except getTimeInterval take the user id, token and device serial from the caller rather than
 * looking them up.
 */
package com.norverio.localconnection.net.presenter;

import com.norverio.localconnection.wifi.udpApi.present.BasePresenter;

/**
 * 设备网络维护和调试
 */
interface NetDeviceOpeartionPresenter extends BasePresenter {
    /**
     * 定时关机
     */
    void deviceTimingShutdown(String userId, String token, String deviceSn, String deviceTime);

    /**
     * @param operation Y:开机 N:关机
     */
    void deviceOnOff(String userId, String token, String deviceSn, String operation);

    /**
     * 设备重置
     */
    void deviceReset(String userId, String token, String deviceSn);

    void cleanPower(String userId, String token, String deviceSn);

    /**
     * 清除历史记录
     */
    void clearHistoryRecord(String userId, String token, String deviceSn);

    /**
     * 数据清零
     */
    void cleanData(String userId, String token, String deviceSn);

    void findAssertInfo(String userId, String token, String deviceSn);

    /**
     * 获取时间间隔
     */
    void getTimeInterval();
}
