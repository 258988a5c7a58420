/*
 * Carries one notification payload as a string, plus an exception flag with its own text and a
 * timeout flag. Only setData returns this, so the void setters cannot be chained after it.
 */
package com.norverio.localconnection.utils.ble.event;

public class NotifyDataEvent {
    /**
     * Stays null until setData runs. exceptionData is kept separately, so both can be set at once.
     */
    private String data;
    private String exceptionData;
    private boolean isException;//是否异常
    private boolean isTimeout;//是否超时

    public NotifyDataEvent() {
    }

    public NotifyDataEvent  setData(String data) {
        this.data = data;
        return this;
    }

    public String getData() {
        return data;
    }

    public boolean isException() {
        return isException;
    }

    public void setException(boolean exception) {
        isException = exception;
    }

    public String getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(String exceptionData) {
        this.exceptionData = exceptionData;
    }

    public boolean isTimeout() {
        return isTimeout;
    }

    public void setTimeout(boolean timeout) {
        isTimeout = timeout;
    }
}
