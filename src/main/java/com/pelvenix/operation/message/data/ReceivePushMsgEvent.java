package com.pelvenix.operation.message.data;

/**
 * Posted when a push message arrives; carries the message type.
 */
public class ReceivePushMsgEvent {

    private String messageType;

    public ReceivePushMsgEvent(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }
}
