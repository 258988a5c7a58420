/*
 * Declares callbacks for a mixed energy storage plant: total, year and month store data, real-time
 * store data, plant earnings and device power flow, each with a Filed method that takes the
 * Throwable.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.DevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api_json.bean.StorePlant;

public interface ImpEneryMixPlant {
    //获取storeplantInfo
    void getMixStorePlantStart();

    /**
     * The total, year and month success callbacks take no arguments, unlike the real-time,
     * earnings and power flow callbacks, which each carry a parsed payload.
     */
    void GetStoreTotalData();

    void GetStoreTotalDataFiled(Throwable Throwable);

    void GetStoreYearData();

    void GetStoreYearDataFiled(Throwable ThrowabletNameEdit);

    void GetStoreMonthData();

    void GetStoreMonthDataFiled(Throwable ThrowabletNameEdit);


    void GetStoreReadtimeData(GetStoreRealTimeResponse getStoreReadtimeData);

    void GetStoreReadtimeDataFiled(Throwable ThrowabletNameEdit);

    void getPlantEarnings(StorePlant storePlant);

    void getPlantEarningsFiled(Throwable Throwable);

    void getDevicePowerFlow(DevicePowerFlowResponse.PowerFlow result);

    void getDevicePowerFlowFiled(Throwable Throwable);

}
