package com.pelvenix.operation.message.data;

/**
 * Posted when a message was marked read on the server; an empty id means all messages.
 */
public class ReadMessageEvent {

    private final String id;

    public ReadMessageEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
