/*
 * Pairs a success flag with the BlufiStatusResponse it refers to. Both come from the constructor
 * and can be replaced by setters.
 */
package com.norverio.localconnection.common.event;

import com.norverio.localconnection.blufi.lib.response.BlufiStatusResponse;

public class OnDeviceStatusResponseEvent {

    private boolean result;//成功失败标志
    private BlufiStatusResponse blufiStatusResponse;

    /**
     * No check ties the two values, so a false result can still carry a response and a true one
     * can carry null.
     */
    public OnDeviceStatusResponseEvent(boolean result, BlufiStatusResponse blufiStatusResponse) {
        this.result = result;
        this.blufiStatusResponse = blufiStatusResponse;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public BlufiStatusResponse getBlufiStatusResponse() {
        return blufiStatusResponse;
    }

    public void setBlufiStatusResponse(BlufiStatusResponse blufiStatusResponse) {
        this.blufiStatusResponse = blufiStatusResponse;
    }
}
