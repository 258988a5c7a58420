package com.norverio.connection.common.event;

/**
 * The BluFi link reported an error (the client's error code).
 */
public class OnErrorEvent {

    private final int errCode;

    public OnErrorEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
