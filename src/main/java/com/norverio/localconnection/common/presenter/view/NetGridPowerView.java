/*
 * Callbacks for two separate device power loads, each with its own start, success and failure
 * methods. The power summary arrives as a raw JsonObject, while the daily detail list arrives
 * parsed as a DevicePVinfo.
 */
package com.norverio.localconnection.common.presenter.view;

import com.google.gson.JsonObject;
import com.norverio.localconnection.net.response.DevicePVinfo;

public interface NetGridPowerView extends IView {

    /** 获取设备功率数据开始展示 */
    void getDevicePowerInfoStart();

    /** 获取设备功率成功 */
    void getDevicePowerInfoSuccess(JsonObject devicePowerInfo);

    /** 获取设备功率失败 */
    void getDevicePowerInfoFailed(String errorMsg);

    /**获取设备日详情列表开始展示*/
    void getDevicePowerDetailListStart();

    /**获取设备日详情列表成功*/
    void getDevicePowerDetailListSuccess(DevicePVinfo devicePowerInfo);

    /**获取设备日详情列表失败*/
    void getDevicePowerDetailListFailed(String errorMsg);
}
