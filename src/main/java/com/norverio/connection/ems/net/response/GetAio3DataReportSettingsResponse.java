/*
 * Carries two string values, a data-report enable setting and an update time, kept exactly as
 * given with no parsing or conversion to boolean or time types.
 */
package com.norverio.connection.ems.net.response;

public class GetAio3DataReportSettingsResponse {
    private String dataReportEnable;
    private String updateTime;

    public String getDataReportEnable() {
        return dataReportEnable;
    }

    public void setDataReportEnable(String dataReportEnable) {
        this.dataReportEnable = dataReportEnable;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
