/*
 * Carries report-cycle settings from the server: a general cycle string plus an enable switch,
 * cycle and time for the s-prefixed report, all held as plain getter and setter fields.
 */
package com.norverio.connection.ems.net.response;

public class GetReportCycleResponse {
    private String reportCycle;

    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean sReportEnable;
    private String sReportCycle;
    private String sReportTime;

    public String getReportCycle() {
        return reportCycle;
    }

    public void setReportCycle(String reportCycle) {
        this.reportCycle = reportCycle;
    }

    public boolean issReportEnable() {
        return sReportEnable;
    }

    public void setsReportEnable(boolean sReportEnable) {
        this.sReportEnable = sReportEnable;
    }

    public String getsReportCycle() {
        return sReportCycle;
    }

    public void setsReportCycle(String sReportCycle) {
        this.sReportCycle = sReportCycle;
    }

    public String getsReportTime() {
        return sReportTime;
    }

    public void setsReportTime(String sReportTime) {
        this.sReportTime = sReportTime;
    }
}
