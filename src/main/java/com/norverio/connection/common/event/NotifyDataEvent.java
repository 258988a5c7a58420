/*
 * Carries one notification result as an exception flag, a timeout flag, an error text and a data
 * string, all set by the constructor.
 */
package com.norverio.connection.common.event;

/**
 * 连接成功后，notify接收到的数据
 */
public class NotifyDataEvent {
    private boolean isException;//是否异常

    private String exceptionData;

    public NotifyDataEvent(boolean isException, boolean isTimeout, String exceptionData, String data) {
        this.isException = isException;
        this.isTimeout = isTimeout;
        this.exceptionData = exceptionData;
        this.data = data;
    }

    /**
     * These fields are declared after the constructor, but as instance fields they are still
     * assigned by it.
     */
    private boolean isTimeout;
    private String data;


    public String getData() {
        return data;
    }

    /**
     * Unlike the other setters, setData returns this so calls can be chained.
     */
    public NotifyDataEvent setData(String data) {
        this.data = data;
        return this;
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
