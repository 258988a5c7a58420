/*
 * Declares callbacks for storage plants: the plant list, real-time power, and year and month
 * history. Each is delivered as its parsed response type with a Field method that takes the
 * Throwable. The interface also has a start callback and a bare error callback.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api_json.Response.StoreMonthResponse;
import com.pelvenix.operation.api_json.Response.StoreYearResponse;
import com.pelvenix.operation.api_json.bean.StorePlant;

import java.util.ArrayList;

public interface ImpEneryStorage {
    //获取storeplantInfo
    void getStorePlantStart();

    /**
     * Takes no Throwable, unlike the Field callbacks, so it reports a failure without its cause.
     */
    void error();

    void getStorePlantInfo(ArrayList<StorePlant> storePlants);

    void getStorePlantInfoField(Throwable Throwable);

    //获取实时功率数据
    void getStoreRealTime(final GetStoreRealTimeResponse storeRealTimeResponse);

    void getStoreRealTimeField(Throwable ThrowabletNameEdit);

    //获取Storeplant年月数据 历史数据
    void getStoreYear(ArrayList<StoreYearResponse.StoreYear> storeYearResponse);

    void getStoreYearField(Throwable ThrowabletNameEdit);

    //获取Storeplant年月数据 历史数据
    void getStoreMonth(ArrayList<StoreMonthResponse.StoreMonth> storeYearResponse);

    void getStoreMonthField(Throwable ThrowabletNameEdit);

}
