/*
 * Pairs a result flag with a data string. Both are set by the constructor and can be replaced
 * through setters, and neither value is checked.
 */
package com.norverio.localconnection.common.event;

public class OnPostCustomDataResultEvent {

    private boolean result;//结果
    private String dataStr;//数据

    public OnPostCustomDataResultEvent(boolean result, String dataStr) {
        this.result = result;
        this.dataStr = dataStr;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }
}
