package com.norverio.connection.common.event;

/**
 * Posted on the EventBus when the Bluetooth session ends; mode 2 means the link was lost.
 */
public class ExitBleEvent {
    private final int mode;

    public ExitBleEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
