/*
 * Getter-only holder of one notification's message fields; no constructor or setter here fills
 * them.
 */
package com.pelvenix.operation.message.data;

/**
 * Payload of a tapped push notification, opened by MainActivity as message content.
 */
public class NotificationDataEvent {

    private String messageId;
    private String messageType;
    private int contentType;
    /**
     * sendTime is a string here, while MessageContent keeps it as a long in milliseconds, so
     * turning this event into content needs a conversion.
     */
    private String sendTime;
    private String title;
    private String content;
    private String publisher;
    private String url;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getUrl() {
        return url;
    }
}
