/*
 * Models one page of notices as Gson reads it: the error fields, the page count and a list of
 * notices, each with id, title, content, date and read flag. Fields are matched by their own
 * names, so renaming one stops it being filled. The read flag is the only value that can change
 * after parsing.
 */
package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * Reply of sysNotice/getNoticeList: one page of the platform's notices and the number of pages.
 */
public class GetNoticeListResponse {
    private String error_code;
    private String error_msg;
    private int totalPage;
    private List<NoticeBean> data;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<NoticeBean> getData() {
        return data;
    }

    /** One notice; ifRead 1 once it was opened. */
    public static class NoticeBean {
        private String id;
        private String title;
        private String content;
        private String createDate;
        /**
         * 1 means read; any other value, including the 0 a missing key leaves, counts as unread in
         * isRead.
         */
        private int ifRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public boolean isRead() {
            return ifRead == 1;
        }

        /**
         * Changes only this object; nothing here tells the cloud that the notice was opened.
         */
        public void setRead() {
            ifRead = 1;
        }
    }
}
