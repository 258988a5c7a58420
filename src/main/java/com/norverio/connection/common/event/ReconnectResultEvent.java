package com.norverio.connection.common.event;

/**
 * Posted when a reconnect to the module after a device restart has ended.
 */
public class ReconnectResultEvent {
    private final boolean success;

    public ReconnectResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isConnectSuccess() {
        return success;
    }
}
