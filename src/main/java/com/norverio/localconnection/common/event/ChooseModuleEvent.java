package com.norverio.localconnection.common.event;

/**
 * Posted when a settings page cannot read its device's answer; the type names what to choose
 * again (1: the module of the device).
 */
public class ChooseModuleEvent {
    private final int type;

    public ChooseModuleEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
