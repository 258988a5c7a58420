/*
 * Reply shared by the three message-list endpoints: a data object holding one list of message
 * rows, each exposed through getters only. Each row carries a creation time and a send time as
 * longs, read state and content kind as int codes, and the message type as a string.
 */
package com.pelvenix.operation.message.data;

import com.pelvenix.operation.share.response.DefaultResponse;

import java.util.List;

/**
 * One page of messages (system notices, company or user messages).
 */
public class GetMsgListResponse extends DefaultResponse {

    /**
     * Nothing here gives data or its list a default value, so either one is null when the reply
     * did not set it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String messageId;
            /**
             * Uses the same coding as MessageContent, where 1 means read.
             */
            private int ifRead;
            private String messageTitle;
            private String messageContent;
            private String messageType;
            private int contentType;
            /**
             * createDate has no counterpart in MessageContent, which keeps only sendTime and
             * formats that as its date.
             */
            private long createDate;
            private long sendTime;
            private String publisher;
            private String url;

            public String getMessageId() {
                return messageId;
            }

            public int getIfRead() {
                return ifRead;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getMessageType() {
                return messageType;
            }

            public int getContentType() {
                return contentType;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getSendTime() {
                return sendTime;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
