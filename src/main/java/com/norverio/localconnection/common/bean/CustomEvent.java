package com.norverio.localconnection.common.bean;

/**
 * A module-wide notice posted on the event bus; the action tells what happened (11: the device
 * was restarted or cleared, so the screens count down until it is back).
 */
public class CustomEvent {

    private final int action;

    public CustomEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
