/*
 * Reply body whose data part holds the message-centre summary. DataBean keeps the server's integer
 * flags and turns each one into a boolean by comparing it with 1.
 */
package com.pelvenix.operation.message.data;

import com.pelvenix.operation.share.response.DefaultResponse;

/**
 * Answer of message/getAppMsgInfo: last title and unread flag (1 = unread) of each category.
 */
public class GetAppMsgInfoResponse extends DefaultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sysNoticeLastTitle;
        private int sysNoticeUnread;
        private String comMsgLastTitle;
        private int comMsgUnread;
        private int sysPmUnread;
        private String comName;
        private String comIcon;
        private int showComMsg;

        public String getSysNoticeLastTitle() {
            return sysNoticeLastTitle;
        }

        public String getComMsgLastTitle() {
            return comMsgLastTitle;
        }

        /**
         * Only the exact value 1 counts as unread. The values 0 and 2 both give false, and so does
         * an int left unset, since it stays 0.
         */
        public boolean showSysNoticeUnreadSign() {
            return sysNoticeUnread == 1;
        }

        public boolean showComMsgUnreadSign() {
            return comMsgUnread == 1;
        }

        public boolean showSysPmUnreadSign() {
            return sysPmUnread == 1;
        }

        public String getComName() {
            return comName;
        }

        public String getComIcon() {
            return comIcon;
        }

        /**
         * Follows the same rule as the unread flags: true only for 1.
         */
        public boolean isShowComMsg() {
            return showComMsg == 1;
        }
    }
}
