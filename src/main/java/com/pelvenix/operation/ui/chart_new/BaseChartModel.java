/*
 * Shared chart fields; isAdministratorOrDealer is true only when useType is 1.
 */
package com.pelvenix.operation.ui.chart_new;

public class BaseChartModel {

    public int useType;
    public int pvType;

    //是否是管理员或者经销商
    public boolean isAdministratorOrDealer() {
        return useType == 1;
    }
}
