/*
 * Declares device power requests: point details, current status and power, cloud menus per
 * inverter model, asset totals and a time interval. Every method returns void.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * getTimeInterval takes no arguments, and getCloudMenu is keyed by inverterModelId rather than a
 * plant.
 */
public interface DevicePowerPresenter extends BasePresenter {

    /*电站点位信息*/
    void getDevicePowerDetailList(String token, String plantId, String portId, String deviceSn);

    /**
     * 获取当前逆变器状态，实时功率，今日电量等信息
     * */
    void getDevicePowerInfo(String token, String plantId, String deviceSn);

    /**
     * 获取电站某个点位的云功能
     * */
    void getCloudMenu(String token, String inverterModelId);

    /**
     * 实时电量、日用电量、累计电量、收益
     * */
    void findAssertInfo(String token, String plantId, String deviceSn);

    /**
     * 获取时间区间
     */
    void getTimeInterval();
}
