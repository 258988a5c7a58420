package com.norverio.connection.message.core;

/**
 * A reply received from the device: its text and where it came from (ReceiveSource).
 */
public class ResponseMsg {

    private String data;
    @ReceiveSource
    private int source = ReceiveSource.NONE;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getSource() {
        return source;
    }

    public void setSource(@ReceiveSource int source) {
        this.source = source;
    }
}
