/*
 * Groups the row models of the message centre under one outer class. Each row is a BaseMessage
 * whose type code is fixed when it is built. Category rows hold display text and an unread dot,
 * while content rows wrap one MessageContent. MessageContent is Parcelable, so a message can be
 * passed between screens. It also reports its read state and content kind and gives a formatted
 * send date.
 */
package com.pelvenix.operation.message.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of the message centre. Row types: 1 system-notice category, 2 one user message,
 * 3 company-message category.
 */
public class Message {

    public abstract static class BaseMessage {
        private final int type;

        /**
         * The type is set once here and is final, so a row cannot change kind afterwards.
         */
        protected BaseMessage(int type) {
            this.type = type;
        }

        public int type() {
            return type;
        }
    }

    /**
     * A category row: its last title, the company's name and icon, and the unread dot.
     */
    public static class MessageCategoryItem extends BaseMessage {
        public String title;
        public String content;
        public String iconUrl;
        public boolean showUnreadSign;

        public MessageCategoryItem(int type) {
            super(type);
        }
    }

    /**
     * A content row; the constructor leaves content null and the caller sets it.
     */
    public static class MessageContentItem extends BaseMessage {
        public MessageContent content;

        public MessageContentItem(int type) {
            super(type);
        }
    }

    /**
     * One message. contentType 1 is plain text, 2 rich text opened full screen with its own
     * head, 3 rich text shown inside the content page.
     */
    public static class MessageContent implements Parcelable {
        /** Message type of a system private (user) message, listed in the centre itself. */
        private static final String TYPE_SYS_PRIVATE = "2";

        public String messageId;
        public int ifRead;
        public String messageTitle;
        public String messageContent;
        public String messageType;
        public int contentType;
        public long sendTime;
        public String publisher;
        public String url;

        public MessageContent() {
        }

        /**
         * Reads the fields in exactly the order that writeToParcel writes them. Adding or
         * reordering a field on one side without the other shifts every later value.
         */
        protected MessageContent(Parcel in) {
            messageId = in.readString();
            ifRead = in.readInt();
            messageTitle = in.readString();
            messageContent = in.readString();
            messageType = in.readString();
            contentType = in.readInt();
            sendTime = in.readLong();
            publisher = in.readString();
            url = in.readString();
        }

        /**
         * Calls equals on the constant, so a null messageType gives false instead of throwing.
         */
        public static boolean isSysPrivateMsg(String messageType) {
            return TYPE_SYS_PRIVATE.equals(messageType);
        }

        public boolean isRead() {
            return ifRead == 1;
        }

        /**
         * Changes only this object's flag.
         */
        public void setRead() {
            ifRead = 1;
        }

        public boolean isRichTextWithHead() {
            return contentType == 2;
        }

        public boolean isRichTextWithoutHead() {
            return contentType == 3;
        }

        /**
         * The send time (ms) as "yyyy-MM-dd HH:mm".
         */
        public String getCreateDate() {
            // sendTime is read as milliseconds since the epoch and shown in the device's default
            // time zone; a new formatter is built on every call.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(sendTime));
        }

        @Override
        public int describeContents() {
            // Zero, because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(messageId);
            dest.writeInt(ifRead);
            dest.writeString(messageTitle);
            dest.writeString(messageContent);
            dest.writeString(messageType);
            dest.writeInt(contentType);
            dest.writeLong(sendTime);
            dest.writeString(publisher);
            dest.writeString(url);
        }

        /**
         * The static field that the Parcelable machinery looks up to rebuild single instances and
         * arrays.
         */
        public static final Creator<MessageContent> CREATOR = new Creator<MessageContent>() {
            @Override
            public MessageContent createFromParcel(Parcel in) {
                return new MessageContent(in);
            }

            @Override
            public MessageContent[] newArray(int size) {
                return new MessageContent[size];
            }
        };
    }
}
