/*
 * Energy-storage plant callbacks: a start signal, then plant info, real-time, month and year data,
 * each with its own Field method taking a Throwable, plus a bare error() with no detail. Month and
 * year data arrive as ArrayLists of the responses' nested element types.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api.response.StoreMonthResponse;
import com.pelvenix.operation.api.response.StoreYearResponse;
import com.pelvenix.operation.model.StorePlant;

import java.util.ArrayList;

public interface ImpEneryStorage {
    void getStorePlantStart();

    void getStorePlantInfo(ArrayList<StorePlant> storePlantArrayList);

    void getStorePlantInfoField(Throwable t);

    void getStoreRealTime(GetStoreRealTimeResponse res);

    void getStoreRealTimeField(Throwable t);

    void getStoreMonth(ArrayList<StoreMonthResponse.StoreMonth> storeMonthArrayList);

    void getStoreMonthField(Throwable t);

    void getStoreYear(ArrayList<StoreYearResponse.StoreYear> storeYearArrayList);

    void getStoreYearField(Throwable t);

    void error();
}
