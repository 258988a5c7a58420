package com.norverio.connection.ems.data.event;

/**
 * Posted when the energy manager's safety standard changed; type is the new standard as four hex
 * digits (country and standard).
 */
public class EmsSafetyChangeEvent {
    private final String type;

    public EmsSafetyChangeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
