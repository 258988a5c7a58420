package com.norverio.connection.common.event;

/**
 * The BluFi module took (or refused) the network settings sent to it.
 */
public class OnConfigureResultEvent {

    private final boolean result;

    public OnConfigureResultEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
