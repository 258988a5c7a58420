package com.pelvenix.operation.event;

/**
 * A request posted to whichever screen hosts the sender, told apart by its code (for the alarm
 * page: 1 its back action, 2 its second title action).
 */
public class CustomEvent {
    private final int code;

    public CustomEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
