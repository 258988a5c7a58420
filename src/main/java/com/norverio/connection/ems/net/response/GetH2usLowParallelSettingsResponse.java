/*
 * Holds parallel-operation settings as received from the server, seven text fields each with a
 * plain getter and setter. Nothing here parses, checks or defaults the values, so every field is
 * null until set and callers must convert counts or ids themselves.
 */
package com.norverio.connection.ems.net.response;

public class GetH2usLowParallelSettingsResponse {
    private String inverterParallelMode;
    private String parallelBatteryMethod;
    /**
     * The count is kept as text; a caller needing a number must parse it and handle null or
     * non-numeric values.
     */
    private String parallelCnt;
    private String parallelConnectionPhaseProperty;
    /**
     * Also plain text; no format or range is enforced here.
     */
    private String parallelId;
    private String parallelMode;
    private String parallelPowerMaster;

    public String getInverterParallelMode() {
        return inverterParallelMode;
    }

    public void setInverterParallelMode(String inverterParallelMode) {
        this.inverterParallelMode = inverterParallelMode;
    }

    public String getParallelBatteryMethod() {
        return parallelBatteryMethod;
    }

    public void setParallelBatteryMethod(String parallelBatteryMethod) {
        this.parallelBatteryMethod = parallelBatteryMethod;
    }

    public String getParallelCnt() {
        return parallelCnt;
    }

    public void setParallelCnt(String parallelCnt) {
        this.parallelCnt = parallelCnt;
    }

    public String getParallelConnectionPhaseProperty() {
        return parallelConnectionPhaseProperty;
    }

    public void setParallelConnectionPhaseProperty(String parallelConnectionPhaseProperty) {
        this.parallelConnectionPhaseProperty = parallelConnectionPhaseProperty;
    }

    public String getParallelId() {
        return parallelId;
    }

    public void setParallelId(String parallelId) {
        this.parallelId = parallelId;
    }

    public String getParallelMode() {
        return parallelMode;
    }

    public void setParallelMode(String parallelMode) {
        this.parallelMode = parallelMode;
    }

    public String getParallelPowerMaster() {
        return parallelPowerMaster;
    }

    public void setParallelPowerMaster(String parallelPowerMaster) {
        this.parallelPowerMaster = parallelPowerMaster;
    }
}
