/*
 * Home-screen callbacks: one success method per loaded section, plus shared start, failure and
 * completion signals. The int constants 0 to 4 are named after the home sections, and
 * getNetCompleted receives an int type.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetAppIndexMenuListResponse;
import com.pelvenix.operation.api.response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api.response.GetIndexPlantNumResponse;
import com.pelvenix.operation.model.IndexPlantElec;

public interface IOperationView extends IView {
    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * inlined into callers, and changing one needs every user recompiled.
     */
    int IndexStart= 0;
    int IndexMenuList = 1;
    /**
     * This constant shares its name with the imported IndexPlantElec type; Java keeps field and
     * type names apart, so both resolve.
     */
    int IndexPlantElec = 2;
    int IndexPlantNum = 3;
    int IndexAlarmNum = 4;

    void getIndexPlantElecSuccess(IndexPlantElec indexPlantElec);
    void getIndexAlarmNumSuccess(GetIndexAlarmNumResponse indexPlantElec);
    void getIndexPlantNumSuccess(GetIndexPlantNumResponse indexPlantElec);
    void getAppIndexMenuListSuccess(GetAppIndexMenuListResponse.DataBean indexPlantElec);
    void getNetCompleted(int type);
    void getStarted();
    void getFailed();
}
