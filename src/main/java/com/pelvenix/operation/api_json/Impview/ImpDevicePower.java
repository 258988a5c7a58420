/*
 * Declares callbacks for device power data: model configuration lookup, time intervals, PV power
 * detail, real-time info as a Gson JsonObject, and the cloud menu. Each success is paired with a
 * Faild method that takes the Throwable.
 */
package com.pelvenix.operation.api_json.Impview;

import com.norverio.localconnection.net.response.DevicePVinfo;
import com.pelvenix.operation.api_json.bean.InverterConfigBean;
import com.google.gson.JsonObject;

import java.util.List;

public interface ImpDevicePower {

    //获取用户型号
    void findAssertInfo(InverterConfigBean inverterConfigBean);
    void findAssertInfoFaild(Throwable throwable);

    //设备获取具体用电量详情
    void getDevicePoserStart();
    void getTimeInterval(List<String> response);
    void getTimeIntervalFaild(Throwable throwable);
    void getDevicePowerDetailList(DevicePVinfo DevicePVinfo);
    void getDevicePowerDetailListFaild(Throwable throwable);
//获取设备信息成功 (实时数据)

    void getDevicePowerInfo(JsonObject deviceInfoResponse );

    void getDevicePowerInfoFaild(Throwable throwable);

//获取主页 菜单值

    void getCloudMenu();
    void getCloudMenuFaild(Throwable throwable);


}
